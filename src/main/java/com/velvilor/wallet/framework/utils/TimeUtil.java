/*
 * Static helpers over times held as long values and as text. Each one passes its arguments with a
 * fixed integer to x and returns the boolean, long or String it gets back. How bad formats or
 * empty strings are handled rests entirely with x.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

public class TimeUtil {

    public static boolean compareTwoDate(String time1, String time2, String format) {
        return x.z(4256, time1, time2, format);
    }

    public static String format(long time, String format) {
        return (String) x.l(4257, time, format);
    }

    public static String formatToYMDHMS(long time) {
        return (String) x.l(4258, time);
    }

    public static String getTimeExpend(long startTime, long endTime) {
        return (String) x.l(4259, startTime, endTime);
    }

    public static long getTimeMillis(String time) {
        return x.j(4260, time);
    }

    /**
     * The arguments reach x.z in signature order, so reordering these parameters must match what x
     * expects for this id.
     */
    public static boolean isDateExpire(long keepTimeM, int interval, String currentDate) {
        return x.z(4261, keepTimeM, interval, currentDate);
    }

    public static long parse(String time, String format) {
        return x.j(4262, time, format);
    }

    public static long parseFromYMDHMS(String time) {
        return x.j(4263, time);
    }
}
