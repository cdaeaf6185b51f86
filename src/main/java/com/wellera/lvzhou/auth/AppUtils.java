/*
 * Converts between dp and pixels using the screen density, and reads the screen's pixel size, each
 * from the context's DisplayMetrics.
 */
package com.wellera.lvzhou.auth;

import android.content.Context;

/**
 * Screen sizes and unit conversions for laying out the one-click sign-in page.
 */
public class AppUtils {

    /**
     * Adding 0.5 before the int cast rounds a positive result to the nearest whole pixel: 10dp at
     * density 2.75 is 27.5, which gives 28 px.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getPhoneWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getPhoneHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
