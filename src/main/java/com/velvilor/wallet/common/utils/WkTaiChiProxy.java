/*
 * Static proxy that reads string, boolean and long configuration values by key, with defaults
 * supplied by the caller. The public static getters and the private WKTaiChiImp each hand their
 * key and default to x.l, x.z or x.j with their own int. A static initialiser creates one
 * WKTaiChiImp and stores it in wkTaichiApi when the class loads.
 */
package com.velvilor.wallet.common.utils;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

/**
 * 太极代理类
 */
public class WkTaiChiProxy {
    /**
     * Keys meant for the key argument of the getters; KEY_TEST is the only one that does not use
     * the LX- form.
     */
    public static final String KEY_VOIP_LX_6091 = "LX-6091";
    public static final String KEY_VOIP_NEW_ENTRY = "LX-6076";
    public static final String KEY_TEST = "LongConnBean-key";
    public static final String KEY_MOMENTS_IMAGES = "LX-6172";
    public static final String TAG = "WkTaiChiProxy";

    /**
     * 太极配置默认值使用接口
     */
    private interface WkTaiChiApi {
        /**
         * The private contract mirrors the three public static getters, and each returns the same
         * type as its default value.
         */
        String getString(String key, String defaultValue);

        boolean getBoolean(String key, boolean defaultValue);

        long getLong(String key, long defaultValue);
    }

    /**
     * 太极配置默认值使用接口实现类
     */
    private static class WKTaiChiImp implements WkTaiChiApi {
        @Override
        public String getString(String key, String defaultValue) {
            return (String) x.l(1229, this, key, defaultValue);
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            return x.z(1227, this, key, defaultValue);
        }

        @Override
        public long getLong(String key, long defaultValue) {
            return x.j(1228, this, key, defaultValue);
        }
    }

    /**
     * Holds the single WKTaiChiImp created in the static block.
     */
    private static WkTaiChiApi wkTaichiApi;

    /**
     * 初始化，必须尽早调用，否则不能获取到真实的默认值
     *
     * @param isDebugEnv 是否是调试环境，非release环境均为true
     */
    public static void init(boolean isDebugEnv, Context context, String appName, String urlEnv, String uid) {
        x.v(1233, isDebugEnv, context, appName, urlEnv, uid);
    }


    public static String getString(String key, String defaultValue){
       return (String) x.l(1232, key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue){
        return x.z(1230, key, defaultValue);
    }


    public static long getLong(String key, long defaultValue){
        return x.j(1231, key, defaultValue);
    }

    static {
        // Runs once, at class initialisation and before any static method of this class executes,
        // so wkTaichiApi is set before any getter runs.
        wkTaichiApi = new WKTaiChiImp();
    }


    public void test() {
        // The only instance method here; it passes this proxy to x.v with 1234, so it needs an
        // object rather than the class.
        x.v(1234, this);
    }
}
