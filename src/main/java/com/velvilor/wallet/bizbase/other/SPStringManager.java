package com.velvilor.wallet.bizbase.other;

import android.content.Context;

import com.velvilor.core.other.SPContextProvider;

/**
 * The wallet's texts by resource name, so the host can give a text of its own under that name.
 */
public final class SPStringManager {
    private static final SPStringManager sINSTANCE = new SPStringManager();

    private SPStringManager() {
    }

    public static SPStringManager getInstance() {
        return sINSTANCE;
    }

    /** The app's string of that name, or "" when there is none. */
    public String getString(String name) {
        Context context = SPContextProvider.getInstance().getApplication();
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return resId == 0 ? "" : context.getString(resId);
    }
}
