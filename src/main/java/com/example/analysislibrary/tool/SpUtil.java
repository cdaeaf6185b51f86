/*
 * Wraps the app's private SharedPreferences file, named after the package, behind a single lazily
 * created instance. putData picks the typed setter from the runtime type of the value and saves
 * with apply, which writes in the background. getData picks the typed getter from the type of the
 * default value.
 */
package com.example.analysislibrary.tool;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private SharedPreferences mPreferences;
    private static SpUtil sSpUtil;

    private SpUtil(Context context) {
        mPreferences = context.getSharedPreferences(context.getPackageName(),Context.MODE_PRIVATE);
    }

    public static SpUtil getInstance(Context context) {
        // The instance is made once with the first caller's context and reused afterwards, so
        // contexts passed later are ignored.
        if (sSpUtil==null) {
            sSpUtil=new SpUtil(context);
        }
        return sSpUtil;
    }

    /**
     * Values of any other type, including null, are not stored and no error is raised.
     */
    public void putData(String key, Object data) {
        if (data instanceof Boolean) {
            mPreferences.edit().putBoolean(key, (Boolean) data).apply();
        } else if (data instanceof String) {
            mPreferences.edit().putString(key, (String) data).apply();
        } else if (data instanceof Integer) {
            mPreferences.edit().putInt(key, (Integer) data).apply();
        } else if (data instanceof Long) {
            mPreferences.edit().putLong(key, (Long) data).apply();
        } else if (data instanceof Float) {
            mPreferences.edit().putFloat(key, (Float) data).apply();
        }
    }

    /**
     * The default value's type decides which getter runs, so a null or unsupported default returns
     * null. If the stored value has a different type than the default, SharedPreferences throws
     * ClassCastException.
     */
    public <T> T getData(String key, T defaultValue) {
        if (defaultValue instanceof Boolean) {
            return (T) Boolean.class.cast(mPreferences.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof String) {
            return (T) String.class.cast(mPreferences.getString(key, (String) defaultValue));
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.class.cast(mPreferences.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Long) {
            return (T) Long.class.cast(mPreferences.getLong(key, (Long) defaultValue));
        } else if (defaultValue instanceof Float) {
            return (T) Float.class.cast(mPreferences.getFloat(key, (Float) defaultValue));
        }
        return null;
    }
}
