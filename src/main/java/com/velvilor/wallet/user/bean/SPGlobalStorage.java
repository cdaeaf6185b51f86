/*
 * Process-wide store of string key/value pairs shared between screens, plus a separately held
 * channel id. getStorage creates the single instance lazily with double-checked locking. Only that
 * creation is locked; map reads and writes are not synchronized. Values go in through either
 * setData overload and come out through getData, or through getDataRemove, which reads a key once
 * and then deletes it.
 */
package com.velvilor.wallet.user.bean;

import android.text.TextUtils;

import java.util.HashMap;

public class SPGlobalStorage {
    /**
     * Plain HashMap, so it accepts null values and has no locking of its own.
     */
    private HashMap<String, String> mGlobal;
    /**
     * h5-cashier-activity-ChannelId
     */
    private String h5ActivityChannel;

    private SPGlobalStorage() {
        mGlobal = new HashMap<String, String>();
    }

    /**
     * volatile lets the unlocked first null check see a fully constructed instance once another
     * thread has published it.
     */
    private volatile static SPGlobalStorage mGlobalStorage = null;
    private static Object LOCK = new Object();

    public static SPGlobalStorage getStorage() {
        if (null == mGlobalStorage) {
            synchronized (LOCK) {
                if (null == mGlobalStorage) {
                    mGlobalStorage = new SPGlobalStorage();
                }
            }
        }
        return mGlobalStorage;
    }

    /**
     * The result holds every requested key, with null for keys that are not stored. A null or
     * empty array returns null instead of an empty map.
     */
    public HashMap<String, String> getData(final String[] keys) {
        if (keys != null && keys.length > 0) {
            HashMap<String, String> map = new HashMap<>();
            for (String key : keys) {
                map.put(key, mGlobal.get(key));
            }
            return map;
        }
        return null;
    }

    /**
     * A null or empty key returns null without a lookup.
     */
    public String getData(final String key) {
        if (!TextUtils.isEmpty(key)) {
            return mGlobal.get(key);
        }
        return null;
    }

    /**
     * An empty id leaves any previously stored channel in place and returns "".
     */
    public String setChannel(String channelId) {
        if (!TextUtils.isEmpty(channelId)) {
            this.h5ActivityChannel = channelId;
            return channelId;
        } else {
            return "";
        }
    }

    /**
     * Never returns null; an unset channel reads as "".
     */
    public String getH5ActivityChannel() {
        if (TextUtils.isEmpty(h5ActivityChannel))
            return "";
        else
            return h5ActivityChannel;
    }

    /**
     * One-shot read: the value is returned and the entry is gone, so a second call gives null.
     */
    public String getDataRemove(final String key) {
        String result = null;
        if (!TextUtils.isEmpty(key)) {
            result = mGlobal.get(key);
            mGlobal.remove(key);
        }
        return result;
    }

    public void setData(HashMap<String, String> params) {
        if (params != null) {
            mGlobal.putAll(params);
        }
    }

    /**
     * Arguments are read in pairs: setData("a","1","b","2") stores a→1 and b→2. An odd count such
     * as ("a","1","b") throws before any pair is stored, and no arguments stores nothing.
     */
    public void setData(final String... keyvalues) {
        if (keyvalues.length % 2 != 0) {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < keyvalues.length; i = i + 2) {
            String key = keyvalues[i];
            String value = keyvalues[i + 1];
            mGlobal.put(key, value);
        }
    }
}
