/*
 * Holds a user's profile as public, non-final string fields. Parsing from JSON, both sex checks,
 * the validity test and the text form are each a single call to x with a fixed integer, and none
 * of these methods touches the fields directly.
 */
package com.velvilor.wallet.config;

import com.security.inner.c8a7b1c.x;

/**
 * 用户信息
 *
 */
public class WkUserInfo {
    /**
     * 用户token
     */
    public String mUserToken;
    /**
     * 用户昵称
     */
    public String mNickName;
    /**
     * 用户头像
     */
    public String mAvatar;
    /**
     * 手机号
     */
    public String mMobileNumber;
    /**
     * sim卡序列号
     */
    public String mSIMSerialNumber;
    /**
     * 用户UHID
     */
    public String mUHID;
    /**
     * 用户性别
     */
    public String mSex;
    /**
     * 国家码
     */
    public String mCountryCode;

    /**
     * Sex codes are the single letters F and M. isFemela and isMela are static and take the code
     * as an argument, so they never read mSex themselves.
     */
    public static final String FEMELA = "F";  //F:女性
    public static final String MELA = "M";    //M:男性

    /**
     * The result of x.l is cast here, so an object of another type throws ClassCastException at
     * this line, while null passes the cast unchanged.
     */
    public static WkUserInfo decode(String json) {
        return (WkUserInfo) x.l(1472, json);
    }

    public static final boolean isFemela(String sex) {
        return x.z(1473, sex);
    }

    public static final boolean isMela(String sex) {
        return x.z(1474, sex);
    }

    public boolean isValid() {
        return x.z(1475, this);
    }

    @Override
    public String toString() {
        return (String) x.l(1476, this);
    }
}
