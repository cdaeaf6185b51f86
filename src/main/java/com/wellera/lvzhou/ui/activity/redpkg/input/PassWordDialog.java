/*
 * Wraps a plain Dialog that holds a password field. setData fills the type and amount labels, and
 * showDialog clears the field and shows the dialog. A TextWatcher hands the text to the registered
 * OnPasswordInputEnd whenever it holds six characters. The listener is read from its field at each
 * change, so it can be set before or after showing.
 */
package com.wellera.lvzhou.ui.activity.redpkg.input;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.wellera.lvzhou.R;

/**
 * Asks for the six-digit pay password of a red packet; the listener gets it once six digits are in.
 */
public class PassWordDialog {

    public interface OnPasswordInputEnd {
        void onInputEnd(String pwd);
    }

    private final Dialog dialog;
    private final EditText mEtPwd;
    private final TextView mTvType;
    private final TextView mTvMoney;
    /**
     * May stay null; reaching six characters then does nothing.
     */
    private OnPasswordInputEnd passwordInputEnd;

    public PassWordDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_red_pkg_pwd);
        mEtPwd = dialog.findViewById(R.id.et_pwd);
        mTvType = dialog.findViewById(R.id.tv_type);
        mTvMoney = dialog.findViewById(R.id.tv_money);
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> dismissDialog());
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This is checked on every change, so the listener runs whenever an edit leaves
                // exactly six characters, not only the first time.
                if (s.length() == 6 && passwordInputEnd != null) {
                    passwordInputEnd.onInputEnd(s.toString());
                }
            }
        });
    }

    public void setPasswordInputEnd(OnPasswordInputEnd passwordInputEnd) {
        this.passwordInputEnd = passwordInputEnd;
    }

    /** type: the red packet's kind (代金券); money: the amount as shown ("¥ 12.50") */
    public void setData(String type, String money) {
        mTvType.setText(type);
        mTvMoney.setText(money);
    }

    public void showDialog() {
        // Clearing before showing drops digits left from an earlier attempt; the emptied text has
        // length zero, so the listener is not called.
        mEtPwd.setText("");
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
