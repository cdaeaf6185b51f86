/*
 * Wraps the AMap location client as one shared instance that turns location fixes into an
 * ImLocationBean and posts it on the event bus with code 196610. startLocalService runs continuous
 * 5000 ms updates and stops itself after the first successful fix that carries a city code.
 * startLocalOnesService asks for one fix and posts it whatever its city code. Both keep the client
 * in the static mLocationClient, which stopLocalService destroys and clears, and each takes its
 * options from one of the two private option builders.
 */
package com.wellera.lvzhou.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.im.bean.ImLocationBean;

/***
 * description: 定位工具类
 */

public class LocationUtils {
    //初始化定位
    private static AMapLocationClient mLocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * lazily, and JVM class initialization gives concurrent first callers the same object.
     */
    public static LocationUtils getInstance() {
        return LocationUtils.LocationHolder.INSTANCE;
    }

    private static class LocationHolder {
        private static final LocationUtils INSTANCE = new LocationUtils();
    }

    /**
     * 启动定位服务
     */
    public void startLocalService() {
        //初始化定位客户端
        mLocationClient = new AMapLocationClient(MyApplication.getInstance());
        //初始化定位参数
        mLocationOption = getDefaultOption();
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(location -> {
            // A null result only shows a toast. A result with error code 0 becomes an event, and
            // any other code is only logged.
            if (location != null) {
                //可在其中解析amapLocation获取相应内容。
                if (location.getErrorCode() == 0) {
                    // A new bean is built for each callback, so each posted event carries its own
                    // object with coordinates, city, city code and address copied from the fix.
                    ImLocationBean locationBean = new ImLocationBean();
                    locationBean.lng = location.getLongitude();
                    locationBean.lat = location.getLatitude();
                    locationBean.city = location.getCity();
                    locationBean.cityCode = location.getCityCode();
                    locationBean.address = location.getAddress();
                    // The city goes to MyApplication.setApkDownUrl on every successful fix,
                    // including fixes that are then not posted.
                    MyApplication.setApkDownUrl(locationBean.city);
                    // A fix with an empty city code is neither posted nor stops the client, so
                    // continuous mode keeps polling every 5000 ms until some fix carries a city
                    // code.
                    if (!TextUtils.isEmpty(location.getCityCode())) {
                        EventBusUtil.sendEvent(new Event<>(196610, locationBean));
                        // Stopping here turns the continuous client into a wait for the first
                        // usable fix and releases the static client.
                        stopLocalService();
                    }
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.i("location<<<failed", "定位失败" + "\n" +
                            "错误码：" + location.getErrorCode() + "\n" +
                            "错误信息:" + location.getErrorInfo() + "\n" +
                            "错误描述:" + location.getLocationDetail());
                }
            } else {
                ToastUtils.showShort("定位失败");
            }
        });
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 启动定位服务,只是想要定位一次的时候。
     *
     * @param activity activity
     */
    public void startLocalOnesService(Activity activity) {
        //初始化定位客户端
        mLocationClient = new AMapLocationClient(activity);
        //初始化定位参数
        mLocationOption = getOnesLocationOption();
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(location -> {
            // This listener works like the continuous one, except that it does not check the city
            // code and does not stop the client. The client stays in mLocationClient until
            // stopLocalService is called.
            if (location != null) {
                //可在其中解析amapLocation获取相应内容。
                if (location.getErrorCode() == 0) {
                    ImLocationBean locationBean = new ImLocationBean();
                    locationBean.lng = location.getLongitude();
                    locationBean.lat = location.getLatitude();
                    locationBean.city = location.getCity();
                    locationBean.cityCode = location.getCityCode();
                    locationBean.address = location.getAddress();
                    MyApplication.setApkDownUrl(locationBean.city);
                    EventBusUtil.sendEvent(new Event<>(196610, locationBean));
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.i("location<<<failed", "定位失败" + "\n" +
                            "错误码：" + location.getErrorCode() + "\n" +
                            "错误信息:" + location.getErrorInfo() + "\n" +
                            "错误描述:" + location.getLocationDetail());
                }
            } else {
                ToastUtils.showShort("定位失败");
            }
        });
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位服务
     */
    public void stopLocalService() {
        // Because of the null check, a repeated call or a call before any start does nothing.
        if (mLocationClient != null) {
            // 销毁定位
            mLocationClient.onDestroy();
            // 关闭定位
            mLocationClient.stopLocation();
            // Clearing both fields makes the next start build a fresh client and fresh options.
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    /**
     * 定位一次的配置
     *
     * @return AMapLocationClientOption
     */
    private AMapLocationClientOption getOnesLocationOption() {
        // These are the single-shot options: high accuracy with GPS preferred, once-location on,
        // and the HTTPS protocol. The 5000 ms interval is set too, but the once flag asks for a
        // single result.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否gps优先，只在高精度模式下有效
        mOption.setGpsFirst(true);
        //单位是毫秒，默认30000毫秒，建议超时时间不要低于8000毫秒。(api是这么说 建议是30s)
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔。默认为60秒，单位为毫秒
        mOption.setInterval(5000);
        //可选，设置是否返回逆地理地址信息。默认是true
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位。默认是false
        mOption.setOnceLocation(true);
        //可选，设置是否等待设备wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocationLatest(false);
        //可选， 设置网络请求的协议。可选HTTP或者HTTPS
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);
        //可选，设置是否使用传感器。默认是false 不需要使用
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setWifiScan(true);
        //可选，设置是否使用缓存定位，默认为true
        mOption.setLocationCacheEnable(true);
        //可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }

    /**
     * 定位的默认配置
     *
     * @return AMapLocationClientOption
     */
    private AMapLocationClientOption getDefaultOption() {
        // These match the single-shot set except that GPS is not preferred, once-location is off
        // so updates repeat every 5000 ms, and the protocol is HTTP.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //高精度定位模式：会同时使用网络定位和GPS定位，优先返回最高精度的定位结果，以及对应的地址描述信息。
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);       //可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);    //可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(5000);        //可选，设置定位间隔。默认为60秒，单位为毫秒
        mOption.setNeedAddress(true);     //可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(false);   //可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待设备wifi刷新，如果设置为true,会自动变为单次定位，持续定位时不要使用
        // setLocationProtocol is a static call on AMapLocationClientOption, not on mOption, so
        // whichever option builder ran last decides the protocol in force.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        return mOption;
    }

}
