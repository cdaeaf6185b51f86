// Stand-in for the one-click sign-in SDK's helper library (com.nirvana.tools.core): AppUtils.
package com.nirvana.tools.core;

import android.content.Context;

public class AppUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
