/*
 * Identifiers handed to third-party crash-reporting and push SDKs, grouped by push vendor. A group
 * holds a string app id and key where defined, plus a long business id. Two groups carry only the
 * business id, and the crash-reporting group carries only an app id.
 */
package com.wellera.lvzhou.constant;

/**
 * 描述：第三方SDK信息的常量
 */
public class PrivateConstants {

    //Bugly
    public static final String BUGLY_APPID = "";

    //小米推送
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
    public static final long XM_PUSH_BUZID = 8817;

    //vivo推送
    public static final String VIVO_PUSH_APPID = "";
    public static final String VIVO_PUSH_APPKEY = "";
    public static final long VIVO_PUSH_BUZID = 0;

    //OPPO推送
    public static final long OPPO_PUSH_BUZID = 8818;

    //魅族推送
    public static final String MZ_PUSH_APPID = "YOUR_MZ_PUSH_APPID";
    public static final String MZ_PUSH_APPKEY = "YOUR_MZ_PUSH_APPKEY";
    public static final long MZ_PUSH_BUZID = 8820;

    //华为推送
    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";
    public static final long HW_PUSH_BUZID = 8821;

    //Google FCM & Firebase 推送
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;
}
