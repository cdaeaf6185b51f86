/*
 * Static read and write helpers for stored user, device, channel and session values, in a class
 * that extends BLSettings. Each method passes its Context and arguments to x under its own
 * selector. Boolean results come from x.z, strings from x.l cast to String, and the void setters
 * go through x.v.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

public class WkSettings extends BLSettings {

    private static final String WK_USER_FILE_NAME = ".wkuser";
    private static final String WK_CHANNEL_FILE_NAME = ".wkchannel";
    private static final String WK_DHID_FILE_NAME = "";
    private static final String WK_OPENID_FILE_NAME = "";
    // 本地区的加密Key和IV
    private static final String AES_KEY_L = "";
    private static final String AES_IV_L = "";
    private static final String BADGE_FILE = "badge";
    private static final String BADGE_OPENTIME_KEY = "open";
    private static final String BADGE_NUMBER_KEY = "number";
    private static final String KEY_MINE_CONFIG_DATA = "mine_config_data";
    private static final String KEY_MINE_INVITE_OPEN_DAY = "invite_open_day";

    /**
     * Pairs with setCheckLowVersionData, but the two use different selectors, so any link between
     * the flag written and the flag read lies in x's handlers.
     */
    public static boolean needCheckLowVersionData(Context mContext) {
        return x.z(4473, mContext);
    }

    public static void setCheckLowVersionData(Context mContext, boolean check) {
        x.v(4475, mContext, check);
    }

    /**
     * Unlike the other helpers it takes no Context, so only the fixed selector reaches x.
     */
    public static boolean clearSDUserInfo() {
        return x.z(4465);
    }

    /**
     * Returns the boolean from x.z, whereas void setters such as setUHID give the caller no
     * result.
     */
    public static boolean setSDInitChannel(Context context, String channel) {
        return x.z(4482, context, channel);
    }

    public static String getSDInitChannel(Context context) {
        return (String) x.l(4469, context);
    }

    public static boolean isFirstLaunch(Context context) {
        return x.z(4472, context);
    }

    /** 读取UHID */
    public static String getUHID(Context context, String channel) {
        // Forwards a channel argument with the context, as getDHID does.
        return (String) x.l(4470, context, channel);
    }

    /** 更新UHID */
    public static void setUHID(Context context, String uhid) {
        x.v(4485, context, uhid);
    }

    public static void setNickName(Context context, String nickname) {
        x.v(4479, context, nickname);
    }

    /** 更新手机号 */
    public static boolean setMobileNumber(Context context, String mobile) {
        return x.z(4478, context, mobile);
    }

    public static String getUserToken(Context context) {
        return (String) x.l(4471, context);
    }

    /** 更新用户token */
    public static void setUserToken(Context context, String token) {
        x.v(4487, context, token);
    }

    /** 用户头像更新 */
    public static void setUserAvatar(Context context, String avatar) {
        x.v(4486, context, avatar);
    }

    /**
     * 保存用户sim卡的串号
     * 
     * @param number
     */
    public static void setSimSerialNumber(Context context, String number) {
        x.v(4484, context, number);
    }

    /** 更新DHID */
    public static void setDHID(Context context, String dhid) {
        x.v(4476, context, dhid);
    }

    /** 更新渠道号 */
    public static boolean setInitChannel(Context context, String channel) {
        return x.z(4477, context, channel);
    }

    /** 读取DHID */
    public static String getDHID(Context context, String channel) {
        return (String) x.l(4466, context, channel);
    }

    /**
     * 写入DHID到SD卡
     * 
     * @param context
     * @param dhid
     */
    static boolean setSDDHID(Context context, String dhid) {
        // Package-private, like the other SD DHID helpers, so only code in this package can call
        // it.
        return x.z(4480, context, dhid);
    }

    /**
     * 写入DHID到SD卡</br>
     * 
     * @param isForceWrite 是否强制写（当已存在时也重新写）
     */
    static boolean setSDDHID(Context context, String dhid, boolean isForceWrite) {
        // Also forwards isForceWrite. The two overloads use separate selectors and don't call each
        // other.
        return x.z(4481, context, dhid, isForceWrite);
    }

    /** 读取SD卡上的DHID */
    static String getSDDHID(Context context) {
        return (String) x.l(4468, context);
    }

    public static void setApkStartDate(Context context, String apkStartDate) {
        x.v(4474, context, apkStartDate);
    }

    public static void setSessionId(Context context, String value) {
        x.v(4483, context, value);
    }
}
