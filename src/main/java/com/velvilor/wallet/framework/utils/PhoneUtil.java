/*
 * Static device queries forward the context to x and cast the result to String or int. Screen
 * height, width, density and network state come back as int, and getWifiConfig returns a
 * WifiConfiguration. getMapType takes no context.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;
import android.net.wifi.WifiConfiguration;

import com.security.inner.c8a7b1c.x;

public class PhoneUtil {

    /**
     * The network type codes are distinct ints running from 0 to 6.
     */
    public static final int NETWORK_UNKNOWN = 0;

    public static final int NETWORK_ETHERNET = 1;

    public static final int NETWORK_WIFI = 2;

    public static final int NETWORK_MOBILE = 3;

    public static final int NETWORK_2G = 4;

    public static final int NETWORK_3G = 5;

    public static final int NETWORK_4G = 6;

    public static String getAndroidId(Context context) {
        return (String) x.l(4059, context);
    }


    public static String getMapType() {
          return (String)x.l(4062);
    }

    public static String getLanguage(Context context) {
        return (String)x.l(4061, context);
    }

    public static int getScreenHeight(Context context) {
        return x.i(4066, context);
    }

    public static int getScreenWidth(Context context) {
        return x.i(4067, context);
    }

    public static int getScreenDensity(Context context) {
        return x.i(4065, context);
    }


    /**
     * Returns the int from x.i as it is; this method does not itself map that value onto the codes
     * above.
     */
    public static int getNetworkState(Context context) {
        return x.i(4063, context);
    }

    public static String getIPAddress(Context context) {
        return (String)x.l(4060, context);
    }

    /**
     * Takes the address as an int and returns the String that x.l gives for it.
     */
    private static String intIP2StringIP(int ip) {
        return (String)x.l(4071, ip);
    }

    public static String getOperator(Context context) {
        return (String)x.l(4064, context);
    }

    /**
     * 返回当前连接的Wi-Fi SSID
     */
    public static String getWifiSsid(Context context) {
        return (String)x.l(4070, context);
    }


    /**
     * 返回当前连接的Wi-Fi BSSID
     */
    public static String getWifiBssid(Context context) {
        return (String)x.l(4068, context);
    }

    private static WifiConfiguration getWifiConfig(Context context) {
        return (WifiConfiguration)x.l(4069, context);

    }
}
