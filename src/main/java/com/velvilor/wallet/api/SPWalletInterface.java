package com.velvilor.wallet.api;

import android.app.Activity;
import android.os.Message;

import com.velvilor.core.net.SPINetResponse;

import java.util.Map;

/**
 * The callbacks and providers the host app hands to SPWalletApi.
 */
public interface SPWalletInterface {

    /**
     * The host's login: who is signed in, and how to sign in when the wallet needs it.
     */
    interface SPIAppAuthCallback {
        String getAppUserId();

        String getAppUserToken();

        /**
         * Starts the host's login; returns false when it can't. The result goes to notify.
         */
        boolean doAppLogin(Activity activity, SPIAppLoginResultNotify notify);
    }

    /**
     * The host's answer to doAppLogin.
     */
    interface SPIAppLoginResultNotify {
        void loginSucceed();

        void loginFailed(String errDesc);
    }

    /**
     * Result of a wallet process (pay, bind card, identity check): code 0 is success.
     */
    interface SPIGenericResultCallback {
        void onResponse(int resultCode, String message, Map<String, Object> extra);
    }

    /**
     * Result of a signing page opened by SPWalletApi.walletSign.
     */
    interface SPIWalletSignCallback extends SPIGenericResultCallback {
    }

    /**
     * Answer of SPWalletApi.queryServiceAsync, typed by the response the query returns.
     */
    interface SPIQueryServiceCallback<T extends SPINetResponse> {
    }

    /**
     * Device and location facts the host supplies.
     */
    interface SPIAppInfoProvider {
        String getDhid();

        String getChannelId();

        String getOneId();

        String getAndroidId();

        String getIMEI();

        String getIMSI();

        String getMacAddress();

        String getLatitude();

        String getLongitude();
    }

    /**
     * Host services: feature switches, extra properties, messages to the host's web pages, its
     * browser.
     */
    interface SPIZenmenAppService {
        boolean isTaiChiEnable(String key);

        boolean isChildModeEnable();

        String getZenmenExtraProperty(String key);

        void dispatchWebMessage(Message msg);

        void startBrowser(Activity activity, String url);
    }
}
