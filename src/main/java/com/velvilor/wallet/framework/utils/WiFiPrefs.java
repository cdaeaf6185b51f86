/*
 * Shared-preference accessors whose state, mPrefs and mContext, lives on the instance that each
 * method passes to x as this. Every method sends its own integer selector, so reads such as
 * getDhid and the setup in init and getPrefs work only through the handlers x picks for them.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.security.inner.c8a7b1c.x;

/**
 * Saves persistent data to SharedPreferences.
 */
public class WiFiPrefs {

    private static final String WIFI_SDK_DEVICE = "sdk_device";
    private SharedPreferences mPrefs;
    private Context mContext;

    /**
     * Holder class: the JVM builds its static instance once, thread-safely, when the holder is
     * first used.
     */
    private static class WiFiPrefsHelp {
        private static final WiFiPrefs help = new WiFiPrefs();
    }

    public static WiFiPrefs getIns() {
        // Cast to WiFiPrefs, so a ClassCastException follows if x.l returns another type.
        return (WiFiPrefs) x.l(4385);
    }

    public String getDhid() {
        return (String) x.l(4387, this);
    }

    public String getToken() {
        return (String) x.l(4390, this);
    }

    public String getTelNo() {
        return (String) x.l(4389, this);
    }

    public String getUhId() {
        return (String) x.l(4391, this);
    }

    public int getVersion() {
        return x.i(4392, this);
    }

    public void init(Context context) {
        x.v(4393, this, context);
    }

    public String getChannelId(Context context, String key) {
        return (String) x.l(4386, this, context, key);
    }

    public SharedPreferences getPrefs(Context context) {
        return (SharedPreferences) x.l(4388, this, context);
    }
}
