/*
 * Takes the current pay password on the safe keyboard and shows its progress in the six-box
 * display. It sends the password to the server with bizCode MODIFY_PAY_PWD, and once the server
 * accepts it, opens SPResetPPActivity with the returned request number and finishes. The box calls
 * invokeKeyboard to bring the keyboard up. The keyboard reports each key through addPassword or
 * deletePassword and reports the finished entry through onCompleted.
 */
package com.velvilor.wallet.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.request.SPPwdVerifyReq;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.user.response.SPResetPPSmsResp;
import com.wellera.lvzhou.R;

/**
 * Changing the pay password, first step: the current password. The server checks it and gives the
 * request number the new password is then set under (first entry, repeat).
 */
public class SPModifyOldPPActivity extends SPBaseActivity implements SPSafeKeyboard.onPasswordChanged,
        SPSixInputBox.onCompletedListener {

    private SPSixInputBox mSixInputBox;
    private SPSafeKeyboard mSafeKeyboard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_password_general);
        setTitleContent(getString(R.string.wifipay_modify_pp_title));
        // FLAG_SECURE keeps this window out of screenshots and the recent-apps preview while the
        // password is typed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        mSixInputBox = (SPSixInputBox) findViewById(R.id.wifipay_pp_general_safe_edit);
        mSafeKeyboard = (SPSafeKeyboard) findViewById(R.id.wifipay_pp_general_safe_keyboard);
        ((TextView) findViewById(R.id.wifipay_pp_general_note)).setText(R.string.wifipay_modify_pp_note_old);
        // The listeners go both ways: keys typed on the keyboard update the boxes, and the box
        // asks for the keyboard.
        mSafeKeyboard.setListener(this);
        mSixInputBox.setListener(this);
    }

    @Override
    public void invokeKeyboard() {
        mSafeKeyboard.show();
    }

    @Override
    public void addPassword() {
        mSixInputBox.add();
    }

    @Override
    public void deletePassword(boolean clearAll) {
        // With clearAll every box empties at once; otherwise a single box is removed per
        // backspace.
        if (clearAll) {
            mSixInputBox.deleteAll();
        } else {
            mSixInputBox.delete();
        }
    }

    @Override
    public void onCompleted(boolean success, String resultCode, String resultMsg) {
        // A false success comes with the crypto-error text. The whole entry is wiped so that all
        // six digits have to be typed again.
        if (!success) {
            alert(getString(R.string.wifipay_pwd_crypto_error));
            clearPwd();
            return;
        }
        SPPwdVerifyReq req = new SPPwdVerifyReq();
        req.addParam("payPwd", mSafeKeyboard.getPassword());
        req.addParam("bizCode", "MODIFY_PAY_PWD");
        showProgress();
        req.buildNetCall().sendAsync(new SPGenericNetCallback<SPResetPPSmsResp>() {
            @Override
            public void onSuccess(SPResetPPSmsResp response, Object tag) {
                dismissProgress();
                Intent intent = new Intent(SPModifyOldPPActivity.this, SPResetPPActivity.class);
                // If resultObject is missing, a null "result" is passed on instead of throwing.
                // SPResetPPActivity hands these extras to SPRetrievePPVerifyFragment, which reads
                // "result" as the request number.
                intent.putExtra("result", response.resultObject == null ? null : response.resultObject.requestNo);
                startActivity(intent);
                // Finishing here means the back key on the new-password page does not return to
                // the old-password entry.
                finish();
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                dismissProgress();
                // Codes in the general network list return false, which leaves them to the default
                // handling. Any other refusal is shown, the entry is cleared, and true marks it as
                // handled.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(error.getCode())) {
                    return false;
                }
                alert(error.getMessage());
                clearPwd();
                return true;
            }
        });
    }

    @Override
    public void onCompletedAdd() {
    }

    /**
     * Clears the digits the keyboard holds and resets the keyboard so a fresh six-digit entry can
     * begin.
     */
    private void clearPwd() {
        mSafeKeyboard.deletePassword(true);
        mSafeKeyboard.init();
    }
}
