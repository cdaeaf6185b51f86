/*
 * Holds app-wide, mutable static settings for the embedded wallet and the backend: merchant and
 * app ids, theme, environment selector, login holder, trade type, and base URLs for live and test
 * hosts. WalletManager.initParams reads theme, environment and appId from here.
 */
package com.wellera.lvzhou.wallet;

import com.velvilor.wallet.home.HaveLogin;

public class Configs {
    public static String merchantId = "YOUR_MERCHANT_ID";
    public static String uhidStr = "201912061352";
    public static String userTokenStr;
    public static String realName;

    public static int environment;


    /**
     * SDP 根据接入类型参照商户接入分配的appId
     */
    public static String appId_real = "YOUR_APP_ID";
    public static String appId_test = "YOUR_TEST_APP_ID";
    /**
     * Starts as the live id. Nothing in this class switches it to appId_test.
     */
    public static String appId = appId_real;


    public static String theme = "blue";


    public static HaveLogin haveLogin;
    /**
     * Stamped on every pre-order response before the SDK starts a payment.
     */
    public static String TRADE_TYPE = "APP";


    public static int position;
    public static String BASE_WEB_URL = "https://web.app.example/";
    public static String BASE_WEB_URL_TEST = "http://web-test.example/";

    public static String BASE_URL = "https://api.app.example/";
    public static String BASE_TEST_URL = "http://api-test.example/";
}
