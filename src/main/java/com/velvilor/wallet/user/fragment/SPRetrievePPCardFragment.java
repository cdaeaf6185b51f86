/*
 * Reads the retrieval params from the "retrive_param" argument and lists each bound card under the
 * note. When Next is pressed, it sends the typed card number and ID number for a pre-check. A
 * passed check switches the host to the SMS page with the same arguments. If the params are
 * missing or their fragmentId is not the card page, the switch happens right after layout, without
 * waiting for input.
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
import com.velvilor.wallet.bindcard.bean.SPBankCard;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.user.bean.SPRetrievePwdParams;
import com.velvilor.wallet.user.request.SPResetPwdPreCheckReq;
import com.wellera.lvzhou.R;

/**
 * Retrieving the pay password, first page when the user has bound cards: the full number of one of
 * those cards and the holder's ID number prove the owner, then the SMS page follows. Without cards
 * (the params start on the SMS page) this page hands over at once.
 */
public class SPRetrievePPCardFragment extends SPBaseFragment implements View.OnClickListener {

    private EditText mCardNumber;
    private EditText mIdCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setContentView(R.layout.wifipay_fragment_retrieve_pp_card);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // With no arguments or no "retrive_param" entry, params is null, and null is treated as
        // not starting on this page.
        SPRetrievePwdParams params = getArguments() == null ? null
                : (SPRetrievePwdParams) getArguments().getSerializable("retrive_param");
        mCardNumber = (EditText) view.findViewById(R.id.wifipay_pp_card_number);
        mIdCard = (EditText) view.findViewById(R.id.wifipay_pp_card_reserve_id_card);
        Button next = (Button) view.findViewById(R.id.wifipay_pp_retrieve_btn_next);
        next.setOnClickListener(this);
        TextView cards = (TextView) view.findViewById(R.id.wifipay_retrieve_note);
        // One line is added per card after the note text, in the form bankName (cardNo). With two
        // cards the view shows three lines; with no cards or a null list it shows the note alone.
        StringBuilder text = new StringBuilder(getString(R.string.wifipay_retrieve_pp_card_note));
        if (params != null && params.cardInfos != null) {
            for (SPBankCard card : params.cardInfos) {
                text.append('\n').append(card.bankName).append(" (").append(card.cardNo).append(')');
            }
        }
        cards.setText(text);
        // Only a fragmentId equal to the card page keeps the user here; any other id, or null
        // params, moves on to the SMS page.
        if (params == null || params.fragmentId != R.id.wifipay_fragment_pp_old) {
            // after the host has added its other pages
            view.post(new Runnable() {
                @Override
                public void run() {
                    // getArguments is read when the runnable runs, and the same bundle is passed
                    // on unchanged.
                    onSwitch(R.id.wifipay_fragment_pp_sms, getArguments());
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Only ASCII spaces are removed, so "6222 0200 1234" is sent as "622202001234". The ID
        // number is only trimmed at both ends.
        String cardNo = mCardNumber.getText().toString().replace(" ", "");
        String certNo = mIdCard.getText().toString().trim();
        // If either field is empty, the note is shown as a toast and no request goes out.
        if (TextUtils.isEmpty(cardNo) || TextUtils.isEmpty(certNo)) {
            toast(getString(R.string.wifipay_retrieve_pp_card_note));
            return;
        }
        SPResetPwdPreCheckReq req = new SPResetPwdPreCheckReq();
        req.addParam("cardNo", cardNo);
        req.addParam("certNo", certNo);
        showProgress();
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onSuccess(SPBaseNetResponse response, Object tag) {
                dismissProgress();
                // The response body is not read; only the passed check matters before the switch.
                onSwitch(R.id.wifipay_fragment_pp_sms, getArguments());
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                dismissProgress();
                // Network codes return false for the default handling. Other refusals are shown as
                // an alert, and the typed values stay in place for correction.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode())) {
                    return false;
                }
                alert(e.getMessage());
                return true;
            }
        });
    }
}
