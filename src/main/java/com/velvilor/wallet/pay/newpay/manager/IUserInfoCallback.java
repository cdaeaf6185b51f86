/*
 * Callback that receives user info with a password-setting flag string, or an error string.
 */
package com.velvilor.wallet.pay.newpay.manager;

public interface IUserInfoCallback {

    public void handleUserInfo(Object object, String alreadySettingPwd);

    public void handleUserInfoError(String error);
}
