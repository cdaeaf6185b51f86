/*
 * Static shortcuts to the application's string, string-array and color resources. Each call
 * fetches the application from the context provider, so that provider must be set up first, and an
 * unknown id throws Resources.NotFoundException.
 */
package com.velvilor.core.util;

import com.velvilor.core.other.SPContextProvider;

public final class SPResourcesUtil {
    public SPResourcesUtil() {
    }

    public static String getString(int id, Object... formatArgs) {
        return SPContextProvider.getInstance().getApplication().getString(id, formatArgs);
    }

    public static String getString(int tvMessageId) {
        return SPContextProvider.getInstance().getApplication().getString(tvMessageId);
    }

    public static String[] getStringArray(int textArrayResId) {
        return SPContextProvider.getInstance().getApplication().getResources().getStringArray(textArrayResId);
    }

    public static int getColor(int id) {
        // Resources.getColor(int) resolves the color without applying any theme.
        return SPContextProvider.getInstance().getApplication().getResources().getColor(id);
    }
}
