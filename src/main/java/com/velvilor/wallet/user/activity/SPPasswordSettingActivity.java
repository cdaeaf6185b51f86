/*
 * Builds its screen in code: the six-box display sits above the safe keyboard in a vertical
 * LinearLayout. It looks up the SPSetPasswordService instance by the integer key in its intent.
 * Once six digits are entered, it posts them with the service's request number to
 * /hps/setPayPwd.htm. On success the service keeps the password and its callback gets the
 * response; on failure the callback gets the error. In both cases the screen finishes before the
 * callback runs.
 */
package com.velvilor.wallet.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPSafeKeyboard;
import com.velvilor.wallet.framework.widget.SPSixInputBox;
import com.velvilor.wallet.pay.pay.service.SPSetPasswordService;

/**
 * Sets the pay password of a new wallet user (after binding the first card): six digits on the
 * safe keyboard, sent with the bind's request number; the set-password service started it and
 * hears the result.
 */
public class SPPasswordSettingActivity extends SPBaseActivity implements SPSafeKeyboard.onPasswordChanged {
    private SPSixInputBox mInputBox;
    private SPSafeKeyboard mKeyboard;
    private SPSetPasswordService mService;

    /**
     * serviceKey is the key the caller registered its service instance under, and onCreate reads
     * it back as "KEY_SERVICE_INSTANCE". The caller's onActivityResult sees requestCode.
     */
    public static void startActivityForResult(Activity activity, int serviceKey, int requestCode) {
        Intent intent = new Intent(activity, SPPasswordSettingActivity.class);
        intent.putExtra("KEY_SERVICE_INSTANCE", serviceKey);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1. If the lookup then yields null, onCompleted ignores every
        // finished entry.
        mService = (SPSetPasswordService) SPServiceHelper.getServiceInstance(SPSetPasswordService.SERVICE_KEY_PASSWORD_SERVICE,
                getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mInputBox = new SPSixInputBox(this);
        mKeyboard = new SPSafeKeyboard(this);
        root.addView(mInputBox);
        root.addView(mKeyboard);
        setContentView(root);
        setTitleContent("设置支付密码");
        // Only the keyboard gets a listener. The box just mirrors the digit count through
        // addPassword and deletePassword.
        mKeyboard.setListener(this);
    }

    @Override
    public void addPassword() {
        mInputBox.add();
    }

    @Override
    public void deletePassword(boolean deleteAll) {
        if (deleteAll) {
            mInputBox.deleteAll();
        } else {
            mInputBox.delete();
        }
    }

    @Override
    public void onCompletedAdd() {
    }

    @Override
    public void onCompleted(boolean success, String resultCode, String resultMsg) {
        // With no success or no service, it returns without an alert and leaves the entry as it
        // is.
        if (!success || mService == null) {
            return;
        }
        // The password is kept in a final local so that the success callback stores the same value
        // that was sent.
        final String password = mKeyboard.getPassword();
        SPBaseNetRequest request = new SPBaseNetRequest() {
            @Override
            public String getOperation() {
                return "/hps/setPayPwd.htm";
            }
        };
        request.addParam("requestNo", mService.getRequestNo());
        request.addParam("payPwd", password);
        request.buildNetCall().sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onSuccess(SPBaseNetResponse response, Object tag) {
                // The order is: store the password, ask to finish, then notify. The service
                // callback therefore runs while this screen is already closing.
                mService.setPassWord(password);
                finish();
                mService.getmSetPasswordCallback().onSuccess(response);
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                finish();
                mService.getmSetPasswordCallback().onError(error);
                // The error goes to the service callback, and returning false also leaves it to
                // the default handling.
                return false;
            }
        });
    }
}
