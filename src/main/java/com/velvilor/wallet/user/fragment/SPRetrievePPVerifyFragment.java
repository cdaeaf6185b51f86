/*
 * Takes the first entry of the new pay password. When it completes, it starts
 * SPResetPPRepeatActivity with "result" from this fragment's arguments and "pay_pwd" from the
 * keyboard, then finishes the host activity. The box calls invokeKeyboard to show the keyboard.
 * The keyboard reports each key through addPassword or deletePassword and reports the finished
 * entry through onCompleted.
 */
package com.velvilor.wallet.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvilor.wallet.bizbase.ui.SPBaseFragment;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.user.activity.SPResetPPRepeatActivity;
import com.wellera.lvzhou.R;

/**
 * The new pay password, first entry (six digits on the safe keyboard) under the request number
 * ("result"); the repeat page checks it and sets it.
 */
public class SPRetrievePPVerifyFragment extends SPBaseFragment implements SPSafeKeyboard.onPasswordChanged,
        SPSixInputBox.onCompletedListener {

    private SPSixInputBox mInputBox;
    private SPSafeKeyboard mKeyboard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return setContentView(R.layout.wifipay_fragment_retrieve_pp_verify);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mInputBox = (SPSixInputBox) view.findViewById(R.id.wifipay_pp_verify_safe_edit);
        mKeyboard = (SPSafeKeyboard) view.findViewById(R.id.wifipay_pp_verify_safe_keyboard);
        TextView note = (TextView) view.findViewById(R.id.wifipay_pp_verify_note);
        note.setText(R.string.wifipay_set_pp_verify);
        mInputBox.setListener(this);
        mKeyboard.setListener(this);
    }

    @Override
    public void invokeKeyboard() {
        mKeyboard.show();
    }

    @Override
    public void addPassword() {
        mInputBox.add();
    }

    @Override
    public void deletePassword(boolean clearAll) {
        if (clearAll) {
            mInputBox.deleteAll();
        } else {
            mInputBox.delete();
        }
    }

    @Override
    public void onCompleted(boolean success, String resultCode, String resultMsg) {
        // If the keyboard reports failure, an alert is shown, the keyboard's digits are wiped and
        // it is reset, so the user starts the six digits again.
        if (!success) {
            alert(getString(R.string.wifipay_pwd_crypto_error));
            mKeyboard.deletePassword(true);
            mKeyboard.init();
            return;
        }
        Intent intent = new Intent(getBaseActivity(), SPResetPPRepeatActivity.class);
        // No check is made here: missing arguments or a missing "result" pass a null request
        // number on to the repeat page.
        intent.putExtra("result", getArguments() == null ? null : getArguments().getString("result"));
        intent.putExtra("pay_pwd", mKeyboard.getPassword());
        startActivity(intent);
        // The whole host activity finishes, not just this fragment, so the back key on the repeat
        // page does not return to this first entry.
        getBaseActivity().finish();
    }

    @Override
    public void onCompletedAdd() {
    }
}
