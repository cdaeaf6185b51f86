/*
 * Keeps the home-page configuration between app runs by writing it with Java serialization to a
 * file in the app's files directory and reading it back. The file name comes from a key, the base
 * host origin plus a fixed suffix, passed through JNICrypto.sdpEnc1, so a different host origin
 * gives a different key. getConfig and setConfig are synchronized on the single shared instance.
 * The static helpers compare a save time against a cache period and test the ending of an image
 * URL.
 */
package com.velvilor.wallet.home.utils;

import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.core.util.SPFileUtil;
import com.velvilor.wallet.bizbase.config.SPConstantApi;
import com.velvilor.wallet.bizbase.response.SPHomeConfigResp;
import com.shengpay.crypto.JNICrypto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * @Description: 数据IO缓存工具类
 * @Notes: 首页配置半个小时更新；
 * 广告位5分钟更新；
 * 小红点 2小时更新；
 */
public class SPCacheUtil {
    /**
     * 缓存半小时
     */
    public static int GRID_CACHE_TIME = 30 * 60 * 1000;
    /**
     * 广告位缓存5分钟
     */
    public static int ADVERT_CACHE_TIME = 5 * 60 * 1000;
    /**
     * 头部分界缓存两小时
     */
    public static int HEAD_CACHE_TIME = 120 * 60 * 1000;


    /**
     * Built when the class is first initialised, including by a call to one of its static helpers,
     * so the application context must already be available then.
     */
    private static SPCacheUtil mCacheUtil = new SPCacheUtil();


    public static SPCacheUtil getInstance() {
        return mCacheUtil;
    }

    public static final String CATHEDIR = "cache";

    private SPCacheUtil() {
        //init cache directory
        File mCacheFile = new File(SPContextProvider.getInstance().getApplication().getCacheDir(), "wallet_webapp/webapp/cache");

        SPFileUtil.createOrExistsDir(mCacheFile);
    }

    /**
     * 判断缓存是否已失效
     */
    public static boolean isCacheDataFailure(long saveTime, int cacheTime) {
        boolean failure = false;
        // Example: saved 31 minutes ago with GRID_CACHE_TIME (1,800,000 ms) gives 1,860,000 >
        // 1,800,000, so the cache has expired. Math.abs also counts a future save time as expired
        // once it is more than cacheTime away.
        if (Math.abs(System.currentTimeMillis() - saveTime) > cacheTime) {
            failure = true;
        }
        return failure;
    }

    /**
     * 判断url是否是图片
     */
    public static boolean isImageSuffix(String imgUrl) {
        // Case-sensitive and checks only the end, so "a.JPG" gives false and "x?t=png" gives true.
        // A null URL throws NullPointerException.
        return imgUrl.endsWith("jpg") || imgUrl.endsWith("png");
    }

    /**
     * 根据key获取内部储存缓存
     */
    private Object readCache(String key) {
        FileInputStream mFileInputStream = null;
        ObjectInputStream mObjectInputStream = null;
        try {
            // A missing file returns null, and so does any read or deserialization error, which is
            // only logged.
            File mCacheFile = new File(SPContextProvider.getInstance().getApplication().getFilesDir(), JNICrypto.sdpEnc1(key));
            if (mCacheFile.exists()) {
                mFileInputStream = new FileInputStream(mCacheFile);
                mObjectInputStream = new ObjectInputStream(mFileInputStream);
                Object mCacheBody = mObjectInputStream.readObject();
                return mCacheBody;
            }
        } catch (Exception e) {
            SPLog.w("Exception", e);
        } finally {
            if (mFileInputStream != null) {
                try {
                    mFileInputStream.close();
                } catch (IOException e) {
                    SPLog.w("Exception", e);
                }
            }
            if (mObjectInputStream != null) {
                try {
                    mObjectInputStream.close();
                } catch (IOException e) {
                    SPLog.w("Exception", e);
                }
            }
        }
        return null;
    }

    /**
     * 根据key保存内部储存缓存
     */
    private boolean saveCache(String key, Object body) {
        FileOutputStream mFileOutputStream = null;
        ObjectOutputStream mObjectOutputStream = null;
        try {

            File mCacheFile = new File(SPContextProvider.getInstance().getApplication().getFilesDir(), JNICrypto.sdpEnc1(key));
            if (mCacheFile.exists()) {
                mCacheFile.delete();
            }
            mFileOutputStream = new FileOutputStream(mCacheFile);
            mObjectOutputStream = new ObjectOutputStream(mFileOutputStream);

            // body must be serializable; otherwise writeObject throws, the error is logged and
            // false is returned.
            mObjectOutputStream.writeObject(body);
            return true;
        } catch (Exception e) {
            SPLog.w("Exception", e);
            return false;
        } finally {
            if (mFileOutputStream != null) {
                try {
                    mFileOutputStream.close();
                } catch (IOException e) {
                    SPLog.w("Exception", e);
                }
            }
            if (mObjectOutputStream != null) {
                try {
                    mObjectOutputStream.close();
                } catch (IOException e) {
                    SPLog.w("Exception", e);
                }
            }
        }
    }


    /**
     * 获取首页config
     */
    public synchronized SPHomeConfigResp getConfig() {
        // Returns null when nothing was saved for the current host. A stored object of another
        // type throws ClassCastException here, since the cast is outside readCache's try.
        return (SPHomeConfigResp) readCache(SPConstantApi.getBaseHostOrigin() + "5.0.3");
    }


    /**
     * 保存首页config
     */
    public synchronized boolean setConfig(SPHomeConfigResp config) {
        return saveCache(SPConstantApi.getBaseHostOrigin() + "5.0.3", config);

    }
}
