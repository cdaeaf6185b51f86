/*
 * Process-wide file cache holder: loading the class builds one instance, and its constructor fixes
 * CACHEFILEDIR under the H5 app path and makes that directory. The instance methods pass their
 * work, each with its own fixed id, to x.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;

import com.velvilor.wallet.common.bean.ApplicationRes;
import com.velvilor.wallet.home.bean.HomeConfigResp;
import com.velvilor.wallet.home.bean.HomeInfoResp;
import com.security.inner.c8a7b1c.x;

import java.io.File;

public class CacheUtil {


    public static String CACHEFILEDIR;

    /**
     * Five minutes in milliseconds: 5*60*1000 = 300000. It is public and not final, so any caller
     * can change it for every later reader.
     */
    public static int CACHE_TIME = 5*60*1000;
    public static boolean isCacheDataFailure(long cacheTime,int cacheType) {
        return x.z(3911,cacheTime,cacheType);
    }

    public static boolean isImageSuffix(String lowerCase) {
        return x.z(3912,lowerCase);
    }

    private Context mContext;

    public static final String CATHEDIR = "cache";

    private CacheUtil() {
        // Runs when the class is first initialized, through the mCacheUtil initializer below, so
        // CACHEFILEDIR is set before any caller can read it through this class.
        CACHEFILEDIR = H5FileUtil.getH5AppPath() + File.separator + CATHEDIR;
        File file = new File(CACHEFILEDIR);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private static CacheUtil mCacheUtil = new CacheUtil();

    public static CacheUtil getInstance() {
        return (CacheUtil) x.l(3910);
    }

    public void init(Context ctx) {
        x.v(3918,this,ctx);
    }



    private Object readCache(String fileName) {
        return x.l(3913,this,fileName);
    }

    private boolean saveCache(String fileName, Object object) {
        return x.z(3914,this,fileName,object);
    }

    /**
     * Synchronized on the instance, like the four methods after it, so saves and reads through
     * these entry points on one instance do not overlap.
     */
    public synchronized boolean saveCacheData(String fileName, Object data) {
        return x.z(3919,this,fileName,data);
    }

    public synchronized HomeInfoResp getCacheData(String fileName) {
        return (HomeInfoResp) x.l(3916,this,fileName);
    }

    public synchronized ApplicationRes getAppData(String fileName) {
        return (ApplicationRes) x.l(3915,this,fileName);
    }


    /**
     * 保存模板配置数据到配置文件
     *
     * @param config
     */
    public synchronized boolean setConfig(HomeConfigResp config) {
        return x.z(3920,this,config);
    }

    public synchronized HomeConfigResp getConfig() {
        return (HomeConfigResp) x.l(3917,this);
    }
}
