package com.velvilor.wallet.hybrid;

/**
 * Names of the page's handlers that HybridFragment calls on the page (native -> page): resume, the pay and
 * open-app results, the alert's button, the title bar's buttons and the pull-to-refresh.
 */
public class HybridResponse {
    public static final String ON_RESUME = "OnResume";
    public static final String PAY = "PayResult";
    public static final String OPEN_APP = "OpenAppResult";
    public static final String ALERT = "AlertResult";
    public static final String LEFT_BTN = "LeftBtnClick";
    public static final String RIGHT_BTN = "RightBtnClick";
    public static final String REFRESHING = "Refreshing";
}
