package com.wellera.lvzhou.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the lists show them.
 */
public class CommonUtil {

    /** A time in milliseconds as "yyyy-MM-dd HH:mm". */
    public static String getFormatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
