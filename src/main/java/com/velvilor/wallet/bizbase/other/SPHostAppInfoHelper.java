package com.velvilor.wallet.bizbase.other;

import com.velvilor.wallet.api.SPBaseWalletParam;
import com.velvilor.wallet.bizbase.bean.SPTheme;

/**
 * The host app's facts from the parameters it initialised the wallet with.
 */
public final class SPHostAppInfoHelper {
    private static SPBaseWalletParam sParam;
    /** The wallet's own colours (its blue). */
    private static final SPTheme sTheme = new com.google.gson.Gson().fromJson("{\"themeColor\":\"#0285F0\"}", SPTheme.class);

    private SPHostAppInfoHelper() {
    }

    public static void setWalletParam(SPBaseWalletParam param) {
        sParam = param;
    }

    public static String getAppId() {
        return sParam == null ? null : sParam.getAppId();
    }

    public static String getTokenAppId() {
        return sParam == null ? null : sParam.getTokenAppId();
    }

    public static String getAppUhid() {
        return sParam == null ? null : sParam.getUhid();
    }

    public static String getAppUserToken() {
        return sParam == null ? null : sParam.getUserToken();
    }

    /** The wallet screens' theme (the host gives no colours here, so the wallet's own). */
    public static SPTheme getAppTheme() {
        return sTheme;
    }
}
