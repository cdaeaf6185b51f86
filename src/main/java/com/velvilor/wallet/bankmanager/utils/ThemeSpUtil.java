/*
 * Stores and reads small typed values in a private SharedPreferences file through one shared
 * instance. getInstance builds that instance on the first call and returns it afterwards. putData
 * and getData choose the typed preferences call from the runtime class of the value or the
 * default. A key should therefore be read with a default of the same type it was written with.
 * Values of any other type are dropped on write, and a default of any other type makes getData
 * return null.
 */
package com.velvilor.wallet.bankmanager.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeSpUtil {

    /**
     * Name of the preferences file opened in MODE_PRIVATE. Every read and write in this class goes
     * to this one file.
     */
    private static final String SP_NAME = "NO_CLEAR_TABLE";

    private SharedPreferences mPreferences;
    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static ThemeSpUtil spUtil;

    private ThemeSpUtil(Context context) {
        mPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the context given on the very first call is used to open the preferences; contexts
     * passed on later calls are ignored.
     */
    public static ThemeSpUtil getInstance(Context context) {
        if (spUtil == null) {
            spUtil = new ThemeSpUtil(context);
        }
        return spUtil;
    }

    /**
     * Each branch opens its own editor and commits it with apply, which writes asynchronously. A
     * null value or an unsupported type such as Double matches no branch, and nothing is written.
     */
    public void putData(String key, Object value) {
        if (value instanceof Boolean) {
            mPreferences.edit().putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof String) {
            mPreferences.edit().putString(key, (String) value).apply();
        } else if (value instanceof Integer) {
            mPreferences.edit().putInt(key, (Integer) value).apply();
        } else if (value instanceof Long) {
            mPreferences.edit().putLong(key, (Long) value).apply();
        } else if (value instanceof Float) {
            mPreferences.edit().putFloat(key, (Float) value).apply();
        }
    }

    /**
     * The default picks the getter: getData("k", 0) reads an int and returns an Integer. A null
     * default matches no branch and returns null without reading. If the stored value has another
     * type, the typed getter throws ClassCastException.
     */
    public <T> T getData(String key, T defaultVlaue) {
        T result = null;
        if (defaultVlaue instanceof Boolean) {
            result = (T) Boolean.class.cast(mPreferences.getBoolean(key, (Boolean) defaultVlaue));
        } else if (defaultVlaue instanceof String) {
            result = (T) String.class.cast(mPreferences.getString(key, (String) defaultVlaue));
        } else if (defaultVlaue instanceof Integer) {
            result = (T) Integer.class.cast(mPreferences.getInt(key, (Integer) defaultVlaue));
        } else if (defaultVlaue instanceof Long) {
            result = (T) Long.class.cast(mPreferences.getLong(key, (Long) defaultVlaue));
        } else if (defaultVlaue instanceof Float) {
            result = (T) Float.class.cast(mPreferences.getFloat(key, (Float) defaultVlaue));
        }
        return result;
    }
}
