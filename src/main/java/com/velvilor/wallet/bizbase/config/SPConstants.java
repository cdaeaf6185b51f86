package com.velvilor.wallet.bizbase.config;

/**
 * Wallet-wide constants: the intent actions of the wallet home, the self-appeal page, and whether
 * a pay result page was opened from an H5 activity.
 */
public final class SPConstants {
    /** The wallet home's action (ActionType.HOME_PAGE). */
    public static final String UNIFIED_HOME_ACTION = "com.openpay.action.WP_HOMEPAGE";
    /** The action the host's own wallet home page is opened with. */
    public static final String WIFI_HOME_ACTION = "com.openpay.action.WP_WIFI_HOMEPAGE";
    /** The self-appeal page opened when an account is limited. */
    public static final String SELF_APPEAL = "https://wallet.example/appeal/index.html";
    public static boolean isActivityPayCallBack = false;

    private SPConstants() {
    }
}
