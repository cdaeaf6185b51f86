/*
 * Date helpers built on SimpleDateFormat with the China locale and the device's default time zone.
 * They compare two date strings, format a timestamp given in seconds or milliseconds, and convert
 * a Date to Unix seconds.
 */
package com.velvilor.core.util;

import com.velvilor.core.appertizers.SPLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SPDateTimeUtil {
    public SPDateTimeUtil() {
    }

    /**
     * Returns true only when both strings parse under the pattern to the same instant. Any parse
     * failure returns false instead of throwing.
     */
    public static boolean compareTwoDate(String date1, String date2, String pattern) {
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.CHINA);
        boolean flag = true;

        try {
            Date parse1 = df.parse(date1);
            Date parse2 = df.parse(date2);
            long d = parse1.getTime() - parse2.getTime();
            if(d != 0L) {
                flag = false;
            }
        } catch (Exception ex) {
            SPLog.w("Exception", ex);
            flag = false;
        }

        return flag;
    }

    public static String formatToYMDHMS(long millisecond) {
        return format(millisecond, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * This pattern separates the milliseconds with a colon, not a dot.
     */
    public static String formatToYMDHMSSS(long millisecond) {
        return format(millisecond, "yyyy-MM-dd HH:mm:ss:SSS");
    }

    public static String format(long millisecond, String pattern) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        // Values below 10^12 are taken as seconds
        if(millisecond < 1000000000000L) {
            // For example, 1500000000 becomes 1500000000000; a true millisecond value below 10^12
            // is scaled up in the same way.
            millisecond = millisecond * 1000L;
        }

        date.setTime(millisecond);
        return sdf.format(date);
    }

    public static int getSecondTimestamp(Date date) {
        int value = 0;
        if(date != null) {
            // Division truncates toward zero, and the int cast overflows for instants beyond
            // 2^31-1 seconds; a null date yields 0.
            value = (int)(date.getTime() / 1000L);
        }

        return value;
    }
}
