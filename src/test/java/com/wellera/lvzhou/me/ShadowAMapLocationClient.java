/*
 * Replaces the map location client under Robolectric so that no real location service is used.
 * Construction, options, stop and destroy do nothing. Setting a listener and then starting
 * location hands that listener one "gps" fix carrying the current address. setLocationListener
 * must be called before startLocation, because the listener field is read there.
 */
package com.wellera.lvzhou.me;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The phone's position in every run: a location request is answered at once with a fix at {@link #address}. */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {
    /**
     * Package-private and static, so a test in this package can change it before location starts
     * and the next fix carries the new text.
     */
    static String address = "浙江省杭州市西湖区文三路90号";
    private AMapLocationListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener l) {
        listener = l;
    }

    @Implementation
    protected void startLocation() {
        AMapLocation fix = new AMapLocation("gps");
        fix.setAddress(address);
        // The callback runs synchronously inside startLocation, so the listener has its fix before
        // startLocation returns.
        listener.onLocationChanged(fix);
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
    }
}
