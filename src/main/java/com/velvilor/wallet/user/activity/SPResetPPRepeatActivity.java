/*
 * Collects the second entry of a new payment password and sends it to the server to confirm a
 * password reset. The request number comes from the "result" extra and the earlier entry from the
 * "pay_pwd" extra. Keyboard callbacks mirror each keystroke into the six-digit box, and the box
 * reports completion through onCompleted. A good entry is sent together with the request number.
 * On success the screen closes; on a non-general error it hands the request number and message
 * back to SPResetPPActivity. Back and title-left both ask for confirmation before leaving.
 */
package com.velvilor.wallet.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.analysis_tool.SPEventConstants;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.user.request.SPConfirmResetPwdReq;
import com.velvilor.wallet.user.response.SPResetPPConfirmResp;

public class SPResetPPRepeatActivity extends SPBaseActivity implements
        SPSafeKeyboard.onPasswordChanged, SPSixInputBox.onCompletedListener {

    private SPSixInputBox mSixInputBox;
    private SPSafeKeyboard mSafeKeyboard;
    /**
     * Value of the "pay_pwd" extra; it is sent as "payPwd" and is null if the extra is absent.
     */
    private String mOldPwd;
    /**
     * Value of the "result" extra; it goes into the confirm request and is passed back to
     * SPResetPPActivity when that request fails.
     */
    private String mRequestNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_password_general);
        setTitleContent(getResources().getString(R.string.wifipay_set_pp_verify));

        mRequestNo = getIntent().getStringExtra("result");
        mOldPwd = getIntent().getStringExtra("pay_pwd");

        initView();

        // FLAG_SECURE stops screenshots and screen capture of the password screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    private void initView() {
        mSixInputBox = (SPSixInputBox) findViewById(R.id.wifipay_pp_general_safe_edit);
        mSafeKeyboard = (SPSafeKeyboard) findViewById(R.id.wifipay_pp_general_safe_keyboard);

        String note = getString(R.string.wifipay_reset_pp_note_repeat);

        TextView noteView = (TextView) findViewById(R.id.wifipay_pp_general_note);
        noteView.setText(note);

        // The activity listens to both widgets: keyboard events drive the box, and the box's
        // completion drives the request.
        mSafeKeyboard.setListener(this);
        mSixInputBox.setListener(this);
    }

    /**
     * Sends the reset confirmation with three parameters: the request number, the earlier entry as
     * "payPwd", and the keyboard's current password as "payRePwd".
     */
    protected void resetPPConfirm() {

        SPConfirmResetPwdReq confirmResetPwdReq = new SPConfirmResetPwdReq();
        confirmResetPwdReq.addParam("requestNo", mRequestNo);
        confirmResetPwdReq.addParam("payPwd",
                mOldPwd);
        confirmResetPwdReq.addParam("payRePwd",
                mSafeKeyboard.getPassword());
        SPINetCall netCall = confirmResetPwdReq.buildNetCall();
        // onBefore shows progress and onAfter dismisses it, so the spinner covers the whole call
        // on both success and failure.
        netCall.sendAsync(new SPGenericNetCallback<SPResetPPConfirmResp>() {

            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                showProgress();
            }

            @Override
            public void onSuccess(SPResetPPConfirmResp response, Object tag) {
                toast(response.resultMessage);
                finish();
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                // For codes in the general network error list this callback returns false, so it
                // does not consume the error and the screen stays open.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(error.getCode())) {
                    return false;
                }
                // Any other failure reopens SPResetPPActivity with the same request number and the
                // server's message under "set_pwd_fail_message", then closes this screen.
                Intent intent = new Intent(
                        SPContextProvider.getInstance().getApplication(),
                        SPResetPPActivity.class);
                intent.putExtra("result", mRequestNo);
                intent.putExtra("set_pwd_fail_message", error.getMessage());

                startActivity(intent);
                finish();
                return true;
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                dismissProgress();
            }

        });
    }

    @Override
    public void invokeKeyboard() {
        mSafeKeyboard.show();


    }

    @Override
    public void deletePassword(boolean reset) {
        if (reset) {
            mSixInputBox.deleteAll();
        } else {
            mSixInputBox.delete();
        }
    }

    @Override
    public void addPassword() {
        mSixInputBox.add();
    }

    @Override
    public void onCompleted(boolean success, String resultCode, String resultMsg) {
        // Dismisses the progress that onCompletedAdd shows.
        dismissProgress();
        if (success) {
            mSafeKeyboard.hide();
            resetPPConfirm();
        } else {
            // Logs an analytics error with the result code, message and a feature-flag state,
            // shows the crypto error alert, then clears the entry so the user can type again.
            SPAnalyUtils.addErrorException(this, SPEventConstants.COMMON_WALLET_ERROR, "8004",
                    String.format("reset_pp_repeat(%b): ResultCode =%s,resultMsg=%s", SPHostAppServiceProxy.getInstance().isTaiChiEnable("LX-16400"),
                            resultCode, resultMsg));
            alert(getString(R.string.wifipay_pwd_crypto_error));
            clearPwd();
        }
    }


    /**
     * Clears the keyboard's held password and reinitialises the keyboard, making the user start
     * the entry over.
     */
    private void clearPwd() {
        mSafeKeyboard.deletePassword(true);
        mSafeKeyboard.init();
    }

    @Override
    public void onCompletedAdd() {
        showPayProgress();
    }

    @Override
    public boolean onTitleLeftClick() {
        backClick();
        return true;
    }

    @Override
    public void onBackPressed() {
        backClick();
    }

    /**
     * Confirms before leaving; "yes" finishes this screen, while "no" has a null listener and only
     * closes the dialog.
     */
    public void backClick() {
        alert("", getString(R.string.wifipay_give_up_set_pp),
                getString(R.string.wifipay_common_yes),
                new SPAlertDialog.onPositiveListener() {
                    @Override
                    public void onPositive() {
                        finish();
                    }

                }, getString(R.string.wifipay_common_no), null, true);
    }

}
