package com.wellera.lvzhou.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small formatting helpers.
 */
public class Utils {

    /** A server time in seconds as yyyy-MM-dd. */
    public static String formatDateShort(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000L));
    }
}
