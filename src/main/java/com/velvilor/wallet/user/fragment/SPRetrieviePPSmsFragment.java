/*
 * Has two buttons. Get-code sends SPResetPPSendSmsReq and writes the returned mobile into the
 * note. Commit sends the typed code as validCode and, on success, switches the host to the
 * new-password page with the returned requestNo as "result". Both requests send their failures
 * through refused. mNote and mCode are set in onViewCreated, and both click paths use them.
 */
package com.velvilor.wallet.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.user.request.SPResetPPSendSmsReq;
import com.velvilor.wallet.user.request.SPResetPPVerifySmsReq;
import com.velvilor.wallet.user.response.SPResetPPSmsResp;
import com.wellera.lvzhou.R;

/**
 * Retrieving the pay password: a code is sent to the account's phone; the right code gives the
 * request number the new password is set under (next page).
 */
public class SPRetrieviePPSmsFragment extends SPBaseFragment implements View.OnClickListener {

    private TextView mNote;
    private EditText mCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setContentView(R.layout.wifipay_fragment_retrieve_pp_sms);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mNote = (TextView) view.findViewById(R.id.wifipay_pp_sms_note);
        mCode = (EditText) view.findViewById(R.id.wifipay_pp_sms_code);
        Button getCode = (Button) view.findViewById(R.id.wifipay_btn_get_code);
        Button commit = (Button) view.findViewById(R.id.wifipay_pp_sms_btn_commit);
        getCode.setOnClickListener(this);
        commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.wifipay_btn_get_code) {
            sendCode();
        } else if (v.getId() == R.id.wifipay_pp_sms_btn_commit) {
            verifyCode();
        }
    }

    private void sendCode() {
        // No parameters are added before sending, and no progress dialog is shown for this
        // request.
        new SPResetPPSendSmsReq().buildNetCall().sendAsync(new SPGenericNetCallback<SPResetPPSmsResp>() {
            @Override
            public void onSuccess(SPResetPPSmsResp response, Object tag) {
                // The mobile from the answer fills the placeholder in the sent-code text.
                mNote.setText(getString(R.string.wifipay_retrieve_pp_sms_sent, response.resultObject.mobile));
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                return refused(e);
            }
        });
    }

    private void verifyCode() {
        // The code is trimmed first, so input made only of spaces counts as empty and nothing is
        // sent.
        String code = mCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toast(getString(R.string.wifipay_retrieve_pp_sms_input));
            return;
        }
        SPResetPPVerifySmsReq req = new SPResetPPVerifySmsReq();
        req.addParam("validCode", code);
        showProgress();
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPResetPPSmsResp>() {
            @Override
            public void onSuccess(SPResetPPSmsResp response, Object tag) {
                dismissProgress();
                Bundle args = new Bundle();
                // The new bundle carries only "result". The earlier arguments, including the
                // retrieval params, are not passed on to the new-password page, which reads
                // "result" as the request number.
                args.putString("result", response.resultObject.requestNo);
                onSwitch(R.id.wifipay_fragment_pp_new, args);
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                return refused(e);
            }
        });
    }

    /** A refused step is shown; network errors are left to the net layer. */
    private boolean refused(SPError e) {
        // Called from both the send and verify paths, so the progress dialog is dismissed either
        // way.
        dismissProgress();
        if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode())) {
            // false leaves general network codes to the default handling; any other code is
            // alerted here, and true marks it as handled.
            return false;
        }
        alert(e.getMessage());
        return true;
    }
}
