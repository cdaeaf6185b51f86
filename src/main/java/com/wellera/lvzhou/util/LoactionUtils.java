/*
 * Turns an AMapLocation fix into a multi-line, human-readable Chinese report, and formats
 * millisecond timestamps through one shared, lazily created SimpleDateFormat. getLocationStr
 * chooses success or failure fields from the error code, then adds a callback-time line, and every
 * timestamp goes through formatUTC. Both methods are synchronized on the class, so they never use
 * the shared formatter at the same time, and each call re-applies its own pattern.
 */
package com.wellera.lvzhou.util;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LoactionUtils {

    public static final String KEY_URL = "URL";
    public static final String URL_H5LOCATION = "file:///android_asset/location.html";

    /**
     * Three distinct message codes, 0, 1 and 2, for the start, finish and stop stages of locating.
     */
    public static final int MSG_LOCATION_START = 0;
    public static final int MSG_LOCATION_FINISH = 1;
    public static final int MSG_LOCATION_STOP = 2;

    /**
     * Built on the first formatUTC call and reused after that. It stays null if construction
     * throws, and formatUTC then returns the text NULL.
     */
    private static SimpleDateFormat sdf = null;

    /**
     * Returns null for a null fix. An error code of 0 selects the success block. Any other value
     * lists the error code, info and detail instead. Either way the report ends with a
     * callback-time line.
     */
    public synchronized static String getLocationStr(AMapLocation location) {
        if (location == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        //errCode等于0代表定位成功，其他的为定位失败
        if(location.getErrorCode() == 0){
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + location.getLocationType() + "\n");
            sb.append("经    度    : " + location.getLongitude() + "\n");
            sb.append("纬    度    : " + location.getLatitude() + "\n");
            sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + location.getProvider() + "\n");

            sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
            sb.append("角    度    : " + location.getBearing() + "\n");
            // 获取当前提供定位服务的卫星个数
            sb.append("星    数    : " + location.getSatellites() + "\n");
            sb.append("国    家    : " + location.getCountry() + "\n");
            sb.append("省            : " + location.getProvince() + "\n");
            sb.append("市            : " + location.getCity() + "\n");
            sb.append("城市编码 : " + location.getCityCode() + "\n");
            sb.append("区            : " + location.getDistrict() + "\n");
            sb.append("区域 码   : " + location.getAdCode() + "\n");
            sb.append("地    址    : " + location.getAddress() + "\n");
            sb.append("兴趣点    : " + location.getPoiName() + "\n");
            //定位完成的时间
            sb.append("定位时间: " + formatUTC(location.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
        } else {
            //定位失败
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + location.getErrorCode() + "\n");
            sb.append("错误信息:" + location.getErrorInfo() + "\n");
            sb.append("错误描述:" + location.getLocationDetail() + "\n");
        }
        // Uses the current clock, not the fix's own time, so it records when this report was
        // built.
        sb.append("回调时间: " + formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");
        return sb.toString();
    }

    /**
     * A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss. The first call builds the
     * formatter with the given pattern and Locale.CHINA. Later calls only swap the pattern, so the
     * locale never changes. No time zone is set, so output uses the default zone.
     */
    public synchronized static String formatUTC(long l, String strPattern) {
        if (TextUtils.isEmpty(strPattern)) {
            strPattern = "yyyy-MM-dd HH:mm:ss";
        }
        if (sdf == null) {
            try {
                sdf = new SimpleDateFormat(strPattern, Locale.CHINA);
            } catch (Throwable e) {
            }
        } else {
            // applyPattern changes the shared instance for every caller, which is why this method
            // must stay synchronized.
            sdf.applyPattern(strPattern);
        }
        return sdf == null ? "NULL" : sdf.format(l);
    }
}
