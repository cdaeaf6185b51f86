package com.wellera.lvzhou.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's stored strings (token, userId, userSig, cityCode …) in one SharedPreferences file, and
 * beans stored as JSON in a named file.
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharePre(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** The stored string, "" when there is none. */
    public static String getStrSharePre(Context context, String key) {
        return sp(context).getString(key, "");
    }

    /** Forgets every stored string (logout). */
    public static void clearSharePre(Context context) {
        sp(context).edit().clear().apply();
    }

    public static void setBean(Context context, String fileName, String key, Object bean) {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
                .putString(key, new Gson().toJson(bean)).apply();
    }

    /** The bean stored under key, or null when there is none. */
    public static <T> T getBean(Context context, String fileName, String key, Class<T> cls) {
        String json = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, cls);
    }
}
