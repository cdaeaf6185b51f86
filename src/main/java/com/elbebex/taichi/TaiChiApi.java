package com.elbebex.taichi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.elbebex.taichi.config.ConfigManager;
import com.elbebex.taichi.listener.ConfigChangeListener;
import com.elbebex.taichi.listener.OnConfigRequestListener;
import com.elbebex.taichi.log.TCLog;
import com.elbebex.taichi.log.TaiChiLogCallback;
import com.elbebex.taichi.network.ITaiChiOptinsParams;
import com.elbebex.taichi.network.NetworkConfig;

public final class TaiChiApi {
    /**
     * Set by init, or lazily by the Safely paths. The listener methods treat null as meaning init
     * has not been called.
     */
    public static Context appContext;
    /**
     * 0 by default before init, 1 once init has run, and whatever setInitialStatus stores. It is
     * volatile because the getters read it without the class lock that init holds.
     */
    private static volatile int initState;
    /**
     * Built as the package name plus ".ab", the same way TaichiProvider builds its own authority,
     * so both sides address the same provider.
     */
    private static String authority;
    /**
     * Created once when the class loads and registered each time onInit runs.
     */
    private static BroadcastReceiver netChangeReceiver = new TaichiNetChangeReceiver();

    private TaiChiApi() {
    }

    public static synchronized void init(final Context context, final String sAppID, final String sAppKey,
            final String sAppSecret, final String sDHID, final String sChannelID, final String sVerCode,
            final ConfigChangeListener listener, final ITaiChiOptinsParams options,
            final TaiChiLogCallback callBack) {
        // A call while the state is 1 or 2 is ignored, and the new arguments are not compared with
        // the old ones. Any other value, for example after setInitialStatus(0), lets init run
        // again.
        if (TaiChiApi.initState == 1 || TaiChiApi.initState == 2) {
            return;
        }
        // Validation runs before any static state changes, so a bad argument throws
        // IllegalArgumentException and leaves initState as it was.
        checkNotNull(context, sAppID, sAppKey, sAppSecret, sDHID, sChannelID, sVerCode);
        onInit(context, sAppID, sAppKey, sAppSecret, sDHID, sChannelID, sVerCode, listener, options, callBack);
    }

    private static void onInit(final Context context, final String sAppID, final String sAppKey, final String sAppSecret, final String sDHID, final String sChannelID, final String sVerCode, final ConfigChangeListener listener, final ITaiChiOptinsParams options, final TaiChiLogCallback mLogcallback) {
        // State becomes 1 first so the guard in init treats this run as already started. It is not
        // raised to 2 here.
        TaiChiApi.initState = 1;
        // The application context is kept rather than the caller's, so an Activity passed in is
        // not held by these statics.
        TaiChiApi.appContext = context.getApplicationContext();
        NetworkConfig.setParams(options);
        TCLog.setLogCallback(mLogcallback);
        TaiChiApi.authority = context.getPackageName() + ".ab";
        TCConstants.sAppID = sAppID;
        TCConstants.sAppKey = sAppKey;
        TCConstants.sAppSecret = sAppSecret;
        TCConstants.sDHID = sDHID;
        TCConstants.sChannelID = sChannelID;
        TCConstants.sVerCode = sVerCode;
        final ConfigManager configManager = ConfigManager.getInstance(TaiChiApi.appContext);
        configManager.setConfigChangeListener(listener);
        configManager.start();
        // credentials are masked so they never reach the log
        TCLog.d("call --- appid=%s,appKey=%s,appSrecet=%s,dhid=%s,channelID=%s,versionCode=%s", new Object[]{TCConstants.sAppID, "***", "***", TCConstants.sDHID, TCConstants.sChannelID, TCConstants.sVerCode});
        // Runs last, after appContext is set, because it registers on that context. Passing
        // ConfigManager.handler makes broadcasts arrive on that handler's thread instead of the
        // main thread.
        registNetChangeReceiver();
    }
    public static void addOnConfigRequestListener(final OnConfigRequestListener listener) {
        // This check tests appContext, not initState, so it also passes after a Safely call has
        // filled appContext without init.
        if (TaiChiApi.appContext == null) {
            throw new IllegalStateException("Must call init first");
        }
        ConfigManager.getInstance(TaiChiApi.appContext).addOnConfigRequestListener(listener);
    }

    public static void removeOnConfigRequestListener(final OnConfigRequestListener listener) {
        if (TaiChiApi.appContext == null) {
            throw new IllegalStateException("Must call init first");
        }
        ConfigManager.getInstance(TaiChiApi.appContext).removeOnConfigRequestListener(listener);
    }

    /**
     * The only shown way to move initState to 2, which is what enables getString, getBoolean,
     * getLong and getExpData. Any value is accepted unchanged.
     */
    public static void setInitialStatus(final int status) {
        TaiChiApi.initState = status;
    }

    public static boolean hasInitialed() {
        return TaiChiApi.initState == 2;
    }

    private static void registNetChangeReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        TaiChiApi.appContext.registerReceiver(TaiChiApi.netChangeReceiver, intentFilter, null, ConfigManager.handler);
    }

    private static Uri getBaseUri() {
        return Uri.parse("content://" + TaiChiApi.authority);
    }

    // type: 1 = string, 2 = long, 3 = boolean
    private static Uri getContentUri(final String key, final int type) {
        return getBaseUri().buildUpon().appendPath(key).appendPath(Integer.toString(type)).build();
    }

    /**
     * Returns def when the query failed and getCursor gave null, or when the cursor has no row,
     * which the provider sends for a null value. On the read path the cursor is closed before
     * returning.
     */
    private static String getStringValue(final Cursor cursor, final String def) {
        String value = def;
        if (cursor == null) {
            return value;
        }
        if (cursor.moveToFirst()) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    /**
     * Any int above zero reads as true, so both 0 and negative values read as false. Only a null
     * cursor or an empty one yields def.
     */
    private static boolean getBooleanValue(final Cursor cursor, final boolean def) {
        boolean value = def;
        if (cursor == null) {
            return value;
        }
        if (cursor.moveToFirst()) {
            if (cursor.getInt(0) > 0) {
                value = true;
            }
            else {
                value = false;
            }
        }
        cursor.close();
        return value;
    }

    /**
     * Uses the same fallback rules as getStringValue, reading column 0 as a long.
     */
    private static long getLongValue(final Cursor cursor, final long def) {
        long value = def;
        if (cursor == null) {
            return value;
        }
        if (cursor.moveToFirst()) {
            value = cursor.getLong(0);
        }
        cursor.close();
        return value;
    }

    public static String getString(final String key, final String def) {
        // Until initState is 2, def is returned without querying the provider at all.
        return !hasInitialed() ? def : getStringValue(getCursor(getContentUri(key, 1), null, null, null, null), def);
    }

    public static boolean getBoolean(final String key, final boolean def) {
        return !hasInitialed() ? def : getBooleanValue(getCursor(getContentUri(key, 3), null, null, null, null), def);
    }

    public static long getLong(final String key, final long def) {
        return !hasInitialed() ? def : getLongValue(getCursor(getContentUri(key, 2), null, null, null, null), def);
    }

    public static long getConfigVersion() {
        return getExpData("m_config_version");
    }

    public static long getExpID() {
        return getExpData("m_exp_id");
    }

    public static long getBucketID() {
        return getExpData("m_bucket_id");
    }

    public static long getGroupID() {
        return getExpData("m_group_id");
    }

    /**
     * The config version falls back to 1 and the experiment ids fall back to 0. The same fallback
     * applies when the call fails or returns no bundle.
     */
    private static long getExpData(final String key) {
        if (!hasInitialed()) {
            long fallback;
            if ("m_config_version".equals(key)) {
                fallback = 1L;
            }
            else {
                fallback = 0L;
            }
            return fallback;
        }
        Bundle bundle = null;
        try {
            // Any exception from the call is swallowed and handled like a missing bundle. This
            // includes the IllegalArgumentException the resolver throws for an unknown authority.
            bundle = TaiChiApi.appContext.getContentResolver().call(getBaseUri(), key, null, null);
        }
        catch (Exception ex) {}
        if (bundle == null) {
            long fallback;
            if ("m_config_version".equals(key)) {
                fallback = 1L;
            }
            else {
                fallback = 0L;
            }
            return fallback;
        }
        // A bundle without key_exp reads as 0 here, because Bundle.getLong defaults to 0. The
        // fallback of 1 for the config version does not apply in that case.
        final long mdata = bundle.getLong("key_exp");
        TCLog.d("getExpData=%s, %s", new Object[] { key, mdata });
        return mdata;
    }

    private static void checkNotNull(final Context context,
                                     final String sAppID,
                                     final String sAppKey,
                                     final String sAppSecret,
                                     final String sDHID,
                                     final String sChannelID,
                                     final String sVerCode)
    {
        // A context whose application context is null is rejected the same way as a null context.
        if (context == null || context.getApplicationContext() == null) {
            throw new IllegalArgumentException("context must not be null.");
        }
        // TextUtils.isEmpty is true for both null and "", so empty strings are rejected too,
        // although every message only says null.
        if (TextUtils.isEmpty(sAppID)) {
            throw new IllegalArgumentException("appID must not be null.");
        }
        if (TextUtils.isEmpty(sAppKey)) {
            throw new IllegalArgumentException("appKey must not be null.");
        }
        if (TextUtils.isEmpty(sAppSecret)) {
            throw new IllegalArgumentException("appSecret must not be null.");
        }
        if (TextUtils.isEmpty(sDHID)) {
            throw new IllegalArgumentException("dhid must not be null.");
        }
        if (TextUtils.isEmpty(sChannelID)) {
            throw new IllegalArgumentException("channelID must not be null.");
        }
        if (TextUtils.isEmpty(sVerCode)) {
            throw new IllegalArgumentException("versionCode must not be null.");
        }
    }

    private static Cursor getCursor(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        Cursor query = null;
        try {
            // Exceptions are swallowed so that each typed getter receives null and returns its
            // default.
            query = TaiChiApi.appContext.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        }
        catch (Exception ex) {}
        return query;
    }

    /**
     * Unlike getString, this never checks initState. It fills appContext and authority from the
     * given context if they are unset, then queries the provider right away.
     */
    public static String getStringSafely(final Context context, final String key, final String def) {
        if (context == null) {
            return def;
        }
        makeParamsReady(context);
        return getStringValue(getCursor(getContentUri(key, 1), null, null, null, null), def);
    }

    public static boolean getBooleanSafely(final Context context, final String key, final boolean def) {
        if (context == null) {
            return def;
        }
        makeParamsReady(context);
        return getBooleanValue(getCursor(getContentUri(key, 3), null, null, null, null), def);
    }

    public static long getLongSafely(final Context context, final String key, final long def) {
        if (context == null) {
            return def;
        }
        makeParamsReady(context);
        return getLongValue(getCursor(getContentUri(key, 2), null, null, null, null), def);
    }

    public static long getConfigVersionSafely(final Context context) {
        return getExpDataSafely(context, "m_config_version");
    }

    public static long getExpIDSafely(final Context context) {
        return getExpDataSafely(context, "m_exp_id");
    }

    public static long getBucketIDSafely(final Context context) {
        return getExpDataSafely(context, "m_bucket_id");
    }

    public static long getGroupIDSafely(final Context context) {
        return getExpDataSafely(context, "m_group_id");
    }

    /**
     * Mirrors getExpData, but calls through the given context's resolver and skips the initState
     * check. A null context gets the same fallback of 1 or 0.
     */
    private static long getExpDataSafely(final Context context, final String key) {
        if (context == null) {
            long fallback;
            if ("m_config_version".equals(key)) {
                fallback = 1L;
            }
            else {
                fallback = 0L;
            }
            return fallback;
        }
        // Both fields are filled only while still null, so values set by init are not replaced.
        // This is the same work as makeParamsReady.
        if (TaiChiApi.appContext == null) {
            TaiChiApi.appContext = context.getApplicationContext();
        }
        if (TaiChiApi.authority == null) {
            TaiChiApi.authority = context.getPackageName() + ".ab";
        }
        Bundle bundle = null;
        try {
            bundle = context.getContentResolver().call(getBaseUri(), key, null, null);
        }
        catch (Exception ex) {}
        if (bundle == null) {
            long fallback;
            if ("m_config_version".equals(key)) {
                fallback = 1L;
            }
            else {
                fallback = 0L;
            }
            return fallback;
        }
        final long mdata = bundle.getLong("key_exp");
        TCLog.d("getExpDataSafely=%s, %s", new Object[] { key, mdata });
        return mdata;
    }

    /**
     * getCursor reads appContext and getContentUri reads authority. Without this step the Safely
     * reads could not reach the provider before init.
     */
    private static void makeParamsReady(final Context context) {
        if (TaiChiApi.appContext == null) {
            TaiChiApi.appContext = context.getApplicationContext();
        }
        if (TaiChiApi.authority == null) {
            TaiChiApi.authority = context.getPackageName() + ".ab";
        }
    }
}
