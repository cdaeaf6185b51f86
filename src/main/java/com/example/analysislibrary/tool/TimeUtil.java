/*
 * Converts between epoch timestamps and date strings with SimpleDateFormat in the default time
 * zone, creating a new formatter on every call.
 */
package com.example.analysislibrary.tool;

import com.example.analysis.tool.ALogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * Returns epoch milliseconds, or 0 when the text doesn't match the pattern.
     */
    public static long parse(String date, String format) {
        SimpleDateFormat parse = new SimpleDateFormat(format);
        try {
            return parse.parse(date).getTime();
        } catch (ParseException e) {
            ALogger.w(e.getLocalizedMessage());
        }
        return 0;
    }

    public static String formatToYMDHMS(long timeStamp) {
        return format(timeStamp, "yyyy-MM-dd HH:mm:ss:SSS");
    }

    /**
     * For example, 1,600,000,000 is below the limit and becomes 1,600,000,000,000 ms, while a
     * 13-digit millisecond value passes through unchanged.
     */
    public static String format(long timeStamp, String pattern) {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        // Timestamps below this value are treated as seconds
        if (timeStamp < 1000000000000L) {
            timeStamp *= 1000L;
        }
        date.setTime(timeStamp);
        return simpleDateFormat.format(date);
    }
}
