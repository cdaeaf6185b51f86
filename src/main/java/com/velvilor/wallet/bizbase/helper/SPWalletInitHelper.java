package com.velvilor.wallet.bizbase.helper;

import android.app.Activity;
import android.content.Context;

import com.velvilor.analytics.api.SPTrackApi;
import com.velvilor.analytics.api.SPTrackOption;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.BuildConfig;
import com.velvilor.wallet.api.SPBaseWalletParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.auth.manager.SPWalletTaskManager;
import com.velvilor.wallet.bizbase.config.SPWalletConfig;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIAuthService;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;

/**
 * Initialises the wallet for the host, and checks before each entry that it may be entered.
 */
public final class SPWalletInitHelper {
    public static boolean sWalletIsInitialized;
    /** The key the analytics events are kept under on the device until they are sent. */
    private static final String TRACK_AES_KEY = "velvilorwallet16";

    private SPWalletInitHelper() {
    }

    public static void initWallet(Context context, SPBaseWalletParam param) {
        SPContextProvider.getInstance().attachContext(context);
        SPHostAppInfoHelper.setWalletParam(param);
        SPWalletTaskManager.getInstance().initialize();
        SPTrackOption trackOption = new SPTrackOption();
        trackOption.appId = param.getAppId();
        trackOption.clientId = param.getAppId();
        trackOption.sdkVersion = BuildConfig.VERSION_NAME;
        trackOption.aesKey = TRACK_AES_KEY;
        trackOption.prodEnv = SPWalletConfig.isProduction();
        SPTrackApi.initTrack(context, trackOption);
        SPTrackApi.setTrackStrategyJson(null);
        sWalletIsInitialized = true;
    }

    /**
     * False until initWallet has run. Otherwise the wallet's own login is checked against the
     * host's current user, which ends it when the host user or token changed.
     */
    public static boolean preCheckWalletBeforeEnter() {
        if (!sWalletIsInitialized) {
            return false;
        }
        SPIAuthService authService = SPModuleServiceManager.getInstance().getAuthService();
        if (authService != null) {
            SPWalletInterface.SPIAppAuthCallback appAuthCallback = authService.getAppLoginCallback();
            if (appAuthCallback != null) {
                authService.preCheckWalletEntryAuthInfo(appAuthCallback.getAppUserId(), appAuthCallback.getAppUserToken());
            }
        }
        return true;
    }

    /**
     * The parameters of the WiFi hosts, which identify themselves as "WIFI".
     */
    public static SPBaseWalletParam getWifiWalletInitParam() {
        SPBaseWalletParam param = new SPBaseWalletParam();
        param.setAppId("WIFI");
        return param;
    }

    /**
     * The WiFi hosts' login: the user is the one the wallet was initialised with; the host's own
     * login page cannot be started from the wallet.
     */
    public static SPWalletInterface.SPIAppAuthCallback createWifiKeyAppAuthCallback() {
        return new SPWalletInterface.SPIAppAuthCallback() {
            @Override
            public String getAppUserId() {
                return SPHostAppInfoHelper.getAppUhid();
            }

            @Override
            public String getAppUserToken() {
                return SPHostAppInfoHelper.getAppUserToken();
            }

            @Override
            public boolean doAppLogin(Activity activity, SPWalletInterface.SPIAppLoginResultNotify notify) {
                return false;
            }
        };
    }
}
