package com.velvilor.wallet.bizbase.config;

import com.velvilor.wallet.BuildConfig;

/**
 * The build's flavour: which server environment ("product", "pre", ...) and which SDK variant.
 */
public final class SPWalletConfig {
    private SPWalletConfig() {
    }

    public static String getEnv() {
        return BuildConfig.FLAVOR_environment;
    }

    public static boolean isProduction() {
        return "product".equals(getEnv());
    }

    public static boolean isProductionOrPre() {
        return isProduction() || "pre".equals(getEnv());
    }

    /** The cloud variant of the SDK; this build is the "OUT" one. */
    public static boolean isCloudWallet() {
        return "CLOUD".equals(BuildConfig.FLAVOR_sdk_flavor);
    }
}
