/*
 * A single eagerly created holder for the host's Application. It stays null until attachContext is
 * given a non-null context.
 */
package com.velvilor.core.other;

import android.app.Application;
import android.content.Context;

/**
 * Holds the host's application context, attached when the wallet is initialised.
 */
public final class SPContextProvider {
    private static final SPContextProvider sINSTANCE = new SPContextProvider();
    private Application mApplication;

    private SPContextProvider() {
    }

    public static SPContextProvider getInstance() {
        return sINSTANCE;
    }

    public void attachContext(Context context) {
        if (context != null) {
            // Keeps the application context rather than the one passed in, so an Activity is not
            // retained. A null argument is ignored and keeps any earlier value.
            mApplication = (Application) context.getApplicationContext();
        }
    }

    public Application getApplication() {
        return mApplication;
    }
}
