/*
 * Mutable static settings shared by the login code: a context, a channel name, an initialization
 * host and an app id.
 */
package com.velvilor.wallet.user.login.Utils;

import android.content.Context;

public class LoginConfig {
    public static Context mContext;

    public static String channelName = "shengpay";
    public static String initHost = "https://init.wallet.example/device/fcompb.pgs";

    public static String appid = "YOUR_APP_ID";
}
