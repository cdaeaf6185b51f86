package com.velvilor.wallet.config;

/**
 * Which host platform the wallet runs for ("OUT", "WIFI", ...); each login variant sets it.
 */
public final class WalletConfig {
    public static String platForm = com.velvilor.wallet.BuildConfig.PLATEFORM;

    private WalletConfig() {
    }
}
