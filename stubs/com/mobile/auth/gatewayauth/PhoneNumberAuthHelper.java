// Stand-in for the one-click phone sign-in SDK (com.mobile.auth.gatewayauth):
// PhoneNumberAuthHelper. There is no SIM card or operator network here, so every check and
// token request fails (onTokenFailed with ResultCode.CODE_ERROR_NO_SIM_FAIL, posted to the main
// thread) and the app falls back to password login. The sign-in page never opens.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void checkEnvAvailable(int serviceType) {
        fail();
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        fail();
    }

    private void fail() {
        final TokenResultListener l = listener;
        if (l == null) {
            return;
        }
        final String ret = TokenRet.failure(ResultCode.CODE_ERROR_NO_SIM_FAIL, "no SIM card / operator network").toJsonString();
        new Handler(Looper.getMainLooper()).post(() -> l.onTokenFailed(ret));
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void quitLoginPage() {
    }
}
