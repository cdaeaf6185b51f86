/*
 * Launches the password-setting screen for a caller and keeps the callback, password and request
 * number that the flow passes around. Before launching, the instance registers itself in
 * SPServiceHelper under a fixed key together with its own hash code, and that same hash code goes
 * to the settings activity. While an instance is registered under the key, later start requests
 * only log a warning. The password and request number start null and are filled only through the
 * setters.
 */
package com.velvilor.wallet.pay.pay.service;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.user.activity.SPPasswordSettingActivity;

public class SPSetPasswordService {
    private String passWord;
    public static final String SERVICE_KEY_PASSWORD_SERVICE = "SERVICE_KEY_SET_PASSWORD_SERVICE";
    private SPISetPassWordResultCallback mSetPasswordCallback;
    private String requestNo;

    public void startSetPassWordInner(SPBaseActivity activityContext, SPISetPassWordResultCallback callback) {
        // The callback is stored before the registry check, so even an ignored second start
        // replaces the callback on this instance.
        mSetPasswordCallback = callback;
        if (!SPServiceHelper.isServiceInstanceExist(SERVICE_KEY_PASSWORD_SERVICE)) {
            SPServiceHelper.putServiceInstance(SERVICE_KEY_PASSWORD_SERVICE, hashCode(), this);
            // The hash code passed here is the same value used for registration just above.
            SPPasswordSettingActivity.startActivityForResult(activityContext, hashCode(), 0);
        } else {
            SPLog.w("Start bindcard again, ignored!!");
        }
    }

    public SPISetPassWordResultCallback getmSetPasswordCallback() {
        return mSetPasswordCallback;
    }


    public interface SPISetPassWordResultCallback {
        void onSuccess(Object object);

        void onError(SPError error);
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }


    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }
}
