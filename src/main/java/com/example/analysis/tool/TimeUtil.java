/*
 * Formats epoch timestamps as text in the default time zone, accepting either seconds or
 * milliseconds; formatToYMDHMS applies a fixed pattern down to milliseconds.
 */
package com.example.analysis.tool;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public static String formatToYMDHMS(long millisecond) {
        return format(millisecond, "yyyy-MM-dd HH:mm:ss:SSS");
    }

    public static String format(long millisecond, String pattern) {
        Date date = new Date();
        // A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        //如果是10位数据 -> 转换成13位数据
        date.setTime(millisecond < 1000000000000L ?
                millisecond * 1000L : millisecond);
        // Values below 10^12 are taken as seconds, so 1,500 becomes 1,500,000 ms before
        // formatting.
        String timeStr = sdf.format(date);
        return timeStr;
    }
}
