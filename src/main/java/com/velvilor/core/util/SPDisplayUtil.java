/*
 * Size helpers. Most read the system display metrics, which need no context; getDisplayHeight uses
 * the given context's resources instead.
 */
package com.velvilor.core.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class SPDisplayUtil {
    private SPDisplayUtil() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(float dip) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dip at
        // density 2.75 gives 27.5 + 0.5 → 28.
        return (int) (dip * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The height that keeps width:height of the original at the given width. */
    public static int getHeightByRatio(int originalWidth, int originalHeight, int width) {
        // The long product avoids int overflow. For example, 750×1334 scaled to width 375 gives
        // 1334·375/750 = 667. A zero or negative original width gives 0 instead of dividing by
        // zero.
        return originalWidth <= 0 ? 0 : (int) ((long) originalHeight * width / originalWidth);
    }
}
