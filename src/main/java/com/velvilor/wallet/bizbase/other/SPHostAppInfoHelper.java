package com.velvilor.wallet.bizbase.other;

import com.velvilor.wallet.api.SPBaseWalletParam;

/**
 * The host app's facts from the parameters it initialised the wallet with.
 */
public final class SPHostAppInfoHelper {
    private static SPBaseWalletParam sParam;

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
}
