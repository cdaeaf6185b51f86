package com.velvilor.wallet.bizbase.hybrid.jsbridge.handler;

import com.velvilor.browser.jsbridge.handler.SPBaseHandlerList;

/**
 * The wallet browser's own handler names, beside the common ones.
 */
public class SPHandlerList extends SPBaseHandlerList {
    public static String LOGIN = "Login";
    public static String GET_USER_INFO = "GetUserInfo";
    public static String GET_WALLET_INFO = "GetWalletInfo";
    public static String PAY = "Pay";
}
