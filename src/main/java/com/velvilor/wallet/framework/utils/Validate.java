/*
 * Deprecated static checks and formatting over strings and objects. Each method passes its
 * arguments with a fixed integer to x and returns the boolean or String result, with the String
 * cast.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

@Deprecated
public class Validate {
    /**
     * A String.format pattern with two %s slots, which yields for example "Expected type: Long,
     * actual: Integer".
     */
    private static final String DEFAULT_IS_INSTANCE_OF_EX_MESSAGE = "Expected type: %s, actual: %s";

    public static boolean checkEmail(String email) {
        return x.z(4334, email);
    }

    public static boolean checkIDCard(String idcard) {
        return x.z(4335, idcard);
    }

    public static boolean checkMobile(String mobile) {
        return x.z(4336, mobile);
    }

    public static boolean checkNotNull(Object object) {
        return x.z(4337, object);
    }

    public static boolean checkNotNull(Object object, String message) {
        return x.z(4338, object, message);
    }

    public static boolean checkNull(Object object) {
        return x.z(4339, object);
    }

    /**
     * floatlen comes before amount, and this overload reaches x.l under a different id from the
     * one-argument form.
     */
    public static String decimalFormat(int floatlen, String amount) {
        return (String) x.l(4340, floatlen, amount);
    }

    public static String decimalFormat(String amount) {
        return (String) x.l(4341, amount);
    }

    public static boolean hasUrlData(String s) {
        return x.z(4342, s);
    }

    public static boolean isContainChinese(String str) {
        return x.z(4343, str);
    }
}
