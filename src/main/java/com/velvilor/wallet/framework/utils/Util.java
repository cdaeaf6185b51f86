package com.velvilor.wallet.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Util {
    private Util() {
    }

    public static String formatToYMDHMS(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /** A login name (phone or mail) with its middle hidden. */
    public static String loginNameMask(String loginName) {
        return SPUtil.loginNameMask(loginName);
    }
}
