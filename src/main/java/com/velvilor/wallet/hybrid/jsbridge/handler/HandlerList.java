/*
 * Holds the bridge call names as plain strings, mostly matching the HybridInterface methods in
 * capitalised form, plus AppAction. The fields are static but not final, so any code can reassign
 * them.
 */
package com.velvilor.wallet.hybrid.jsbridge.handler;

public class HandlerList {
    public static String LOGIN = "Login";
    public static String LOADING = "Loading";
    public static String GET_USER_INFO = "GetUserInfo";
    public static String GET_WALLET_INFO = "GetWalletInfo";
    public static String ALERT = "Alert";
    public static String SET_TITLE = "SetTitle";
    public static String DROP_DOWN_REFRESH = "DropDownRefresh";
    public static String SET_LEFT_BTN = "SetLeftBtn";
    public static String SET_RIGHT_BTN = "SetRightBtn";
    public static String PUSH = "Push";
    public static String POP = "Pop";
    public static String SHORT_CUT = "Shortcut";
    public static String TOAST = "Toast";
    public static String PAY = "Pay";
    public static String OPEN_APP = "OpenApp";
    public static String APP_ACTION = "AppAction";
}
