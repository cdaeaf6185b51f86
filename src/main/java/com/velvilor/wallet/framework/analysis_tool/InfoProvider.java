/*
 * Static device-information getters with no state of their own. Each public method passes a fixed
 * integer of its own to x.l, along with its context if it takes one, and casts the returned Object
 * to its declared type: String, Locale, String[], int[] or long[]. Five of them take no context:
 * CPU type, CPU rate, platform version, current time and CPU info. The private helper uses x.i
 * instead and returns an int with no cast.
 */
package com.velvilor.wallet.framework.analysis_tool;

import android.content.Context;
import android.util.DisplayMetrics;

import com.security.inner.c8a7b1c.x;

import java.util.Locale;

/**
 * @description: 获取设备信息
 */
public class InfoProvider {
    private static final String TAG = InfoProvider.class.getSimpleName();

    public static String getImei(Context context) {
        return (String) x.l(1596,context);
    }

    public static String getImsi(Context context) {
        return (String) x.l(1597,context);
    }

    public static String getMac(Context context) {
        return (String) x.l(1600,context);
    }

    public static String getOperatorType(Context context) {
        return (String) x.l(1602,context);
    }

    public static String getOperatorName(Context mContext) {
        return (String) x.l(1601,mContext);
    }

    public static String getPhoneNember(Context mContext) {
        return (String) x.l(1603,mContext);
    }

    public static String getCpuType() {
        return (String) x.l(1593);
    }

    public static String getCpuRate() {
        return (String) x.l(1592);
    }

    public static String getPlatformVersion() {
        return (String) x.l(1604);
    }

    public static String getAndroidId(Context context) {
        return (String) x.l(1588,context);
    }

    public static String getWidthAndHeight(Context context) {
        return (String) x.l(1607,context);
    }

    public static String getTotalMemory(Context context) {
        return (String) x.l(1605,context);
    }

    public static String getAvailMemory(Context context) {
        return (String) x.l(1589,context);
    }

    public static String getCurrentTime() {
        return (String) x.l(1594);
    }

    public static Locale getLocale(Context context) {
        return (Locale) x.l(1598,context);
    }

    /**
     * The cast to String[] checks only the array type, so the number and order of the elements
     * come entirely from x.l.
     */
    public static String[] getLocation(Context context) {
        return (String[]) x.l(1599,context);
    }

    public static int[] getWidthAndHeightArray(Context context) {
        return (int[]) x.l(1608,context);
    }

    public static String[] getCountryAndLanguage(Context context) {
        return (String[]) x.l(1590,context);
    }

    public static String[] getCpuInfo() {
        return (String[]) x.l(1591);
    }


    /**
     * This is the only method here that declares throws Exception, so every caller must catch or
     * declare it, even though the body only casts the result of x.l to long[].
     */
    public static long[] getTraffic(Context context) throws Exception {
        return (long[]) x.l(1606,context);
    }

    /**
     * 获取DisplayMetrics中指定字段的值
     */
    private static int getDiaplayMetericsField(DisplayMetrics metrics, String type) {
        // It returns the int from x.i directly, so unlike the public getters there is no cast and
        // the result can never be null.
        return x.i(1595,metrics,type);

    }
}
