/*
 * Decides whether a locally cached pay code may still be used by measuring the seconds since it
 * was stored on two clocks, the boot clock and wall-clock time, and comparing both against the
 * code's expiry count in minutes.
 */
package com.velvilor.wallet.home.code.util;

import android.content.Context;
import android.os.SystemClock;

import com.velvilor.core.appertizers.SPLog;
import com.velvilor.wallet.home.code.response.SPBatchPayCodeResp;

public class SPDateUtil {

    public static long getBootTime(Context context) {
        long bootTime = SystemClock.elapsedRealtime();
        long bootCacheTime = SPStorageUtil.getBootTime(context);
        return (bootTime - bootCacheTime) / 1000;

    }

    public static long getDuration(Context context) {

        long cacheTime = SPStorageUtil.getSystemTime(context);
        long currentTime = System.currentTimeMillis();

        return (currentTime - cacheTime) / 1000;
    }


    public static boolean isValidPayCode(Context context, SPBatchPayCodeResp paycode) {
        SPLog.d("PAY_CODE_TAG", "本地存储二维码时到此时开机时间==" + getBootTime(context) + "秒");
        SPLog.d("PAY_CODE_TAG", "本地存储二维码时到此时系统时间==" + getDuration(context) + "秒");
        // Both clocks must stay under the limit. For example, expireCount "5" gives 300 seconds,
        // so 299 elapsed on both passes and 300 on either fails. A non-numeric count makes
        // Long.parseLong throw NumberFormatException.
        return getBootTime(context) < 60L * Long.parseLong(paycode.getExpireCount()) && getDuration(context) < (60L * Long.parseLong(paycode.getExpireCount()));
    }
}
