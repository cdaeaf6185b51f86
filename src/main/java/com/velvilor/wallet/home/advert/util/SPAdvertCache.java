/*
 * Keeps advert data in two places: serialized objects go Base64-encoded into a private
 * SharedPreferences file, while each matching timestamp goes into the global SP store under the
 * same key plus "_timestamp". Callers save an object and then its time. Later they test the time
 * with isCacheExpire or isNaturalDayCacheExpire before reading the object back with getCache.
 */
package com.velvilor.wallet.home.advert.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.velvilor.wallet.bizbase.store.SPStoreFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.Date;

/**
 * 广告缓存工具类
 */
public class SPAdvertCache {

    /**
     * Name of the private SharedPreferences file used by saveCache and getCache; timestamps are
     * not kept here.
     */
    private static final String ADVERT_CACHE = "advert_cache5.0.3";
    /**
     * Key prefixes; callers append an advert id to form per-advert keys.
     */
    public static final String ADVERT_SWITCH = "advert_switch5.0.3";
    public static final String ADVERT_DETAIL = "advert_detail5.0.3";
    public static final String ADVERT_SHOW = "advert_show5.0.3";
    public static final String ADVERT_NEWEST_TIME = "newest_time5.0.3";
    /**
     * Durations in milliseconds: 5 × 60 × 1000 = 300000, one hour 3600000, one day 86400000.
     */
    public static final long TIME_CACHE = 5 * 60 * 1000;
    public static final long ONE_HOUR_CACHE = 60 * 60 * 1000;
    public static final long DAY_CACHE = 24 * 60 * 60 * 1000;

    /**
     * Java-serializes obj, Base64-encodes the bytes and stores the text under key; a
     * non-Serializable obj makes writeObject throw, and the caught IOException leaves the stored
     * value unchanged.
     */
    public static void saveCache(Context context, String key, Object obj){
        SharedPreferences sharedPreferences = context.getSharedPreferences(ADVERT_CACHE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // 创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // 创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // 将对象写入字节流
            oos.writeObject(obj);
            // 将字节流编码成base64的字符窜
            String temp = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            // 将base64的字符窜保存至文件
            editor.putString(key, temp);
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses saveCache; when the stored text does not decode to a serialized object, or its
     * class is unknown, the exception is swallowed and null is returned, so callers check the type
     * with instanceof.
     */
    public static Object getCache(Context context, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences(ADVERT_CACHE, Context.MODE_PRIVATE);
        String temp = sharedPreferences.getString(key, "");
        // 读取字节
        ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(temp.getBytes(), Base64.DEFAULT));
        Object obj = null;
        try {
            // 封装到对象流
            ObjectInputStream ois = new ObjectInputStream(bais);
            obj = ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
        }
        return obj;
    }

    public static void saveTime(String key, long time) {
        String timeKey = key + "_timestamp";
        SPStoreFactory.globalStore().set(timeKey, String.valueOf(time));
    }

    public static String getTime(String key) {
        String timeKey = key + "_timestamp";
        return SPStoreFactory.globalStore().get(timeKey);
    }

    public static void clearTime(String key) {
        String timeKey = key + "_timestamp";
        // An empty timestamp makes both expiry checks report expired.
        SPStoreFactory.globalStore().set(timeKey, "");
    }

    public static boolean isCacheExpire(String key, long validTime) {
        String cacheTime = getTime(key);
        // Expired when no timestamp exists or the distance from now reaches validTime; with
        // validTime 300000, a time saved at t is still fresh at t+299999 and expired at t+300000.
        return TextUtils.isEmpty(cacheTime) || Math.abs(System.currentTimeMillis() - Long.valueOf(cacheTime)) >= validTime;
    }

    /**
     * Expiry here is by calendar day, not elapsed time: a stamp from 23:59 is expired at 00:00.
     */
    public static boolean isNaturalDayCacheExpire(String key) {
        String cacheTime = getTime(key);
        return TextUtils.isEmpty(cacheTime) || !isToday(cacheTime);
    }

    /**
     * 如果cacheTime的日期与当前日期是同一天，那就返回true
     */
    private static boolean isToday(String cacheTime) {
        boolean isToady = false;
        Date date_old;
        try {
            //获取当前时间
            //指定一个日期
            Calendar now = Calendar.getInstance();
            Date date = new Date(System.currentTimeMillis());
            now.setTime(date);
            long l = Long.valueOf(cacheTime);
            date_old = new Date(l);
            Calendar data = Calendar.getInstance();
            data.setTime(date_old);
            // Matching era, year and day of year in the default calendar and time zone means the
            // same day; a parse failure is caught and counts as not today.
            if (data.get(Calendar.ERA) == now.get(Calendar.ERA) && data.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && data.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                isToady = true;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isToady;
    }
}
