/*
 * Gathers string constants and a few static helpers with no other state. Most constants are short
 * lowercase field names such as "latitude", "imei" or "app_access_token"; a few hold a log tag, a
 * URL scheme and two dotted action strings. Each helper passes its arguments, with its own fixed
 * number, to x.l or x.v. The x.l helpers cast the returned object to the declared type.
 */
package com.velvilor.wallet.hybrid.util;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.security.inner.c8a7b1c.x;

public class HybridUtil {
    
    /**
     * BRAND and KEY_BRAND hold the same value, so a map or Bundle keyed by both keeps a single
     * entry. The same holds for KEY_MODEL and MODEL, KEY_MAC and MAC, and KEY_IMEI and IMEI.
     */
    public static final String BRAND = "brand";
    public static final String KEY_SOURCE_APP = "sourceApp";
    public static final String KEY_BRAND = "brand";
    public static final String KEY_MODEL = "model";
    public static final String KEY_OS_TYPE = "app_os_type";
    public static final String KEY_OS_VERSION = "os_version";
    public static final String KEY_SDK_VERSION_CODE = "sdk_version_code";
    public static final String KEY_SDK_VERSION_NAME = "sdk_version_name";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_APP_VERSION_CODE = "app_version_code";
    public static final String KEY_APP_VERSION_NAME = "app_version_name";
    public static final String KEY_DEVICE_ID = "app_device_info";
    public static final String KEY_UHID = "uhId";
    public static final String KEY_UNION_ID = "unionid";
    public static final String KEY_TOKEN = "app_access_token";
    public static final String KEY_OUT_TOKEN = "outToken";
    public static final String KEY_LX_TOKEN = "lxToken";
    public static final String KEY_TOKEN_APP_ID = "tokenAppId";
    public static final String KEY_LX_DEV = "lxDev";
    public static final String KEY_MAPSP = "mapSP";
    /**
     * KEY_LONGI and KEY_LATI hold the short forms "longi" and "lati", while LONGI and LATI hold
     * "longitude" and "latitude", so the two sets are not interchangeable.
     */
    public static final String KEY_LONGI = "longi";
    public static final String KEY_LATI = "lati";
    public static final String KEY_DHID = "dhId";
    public static final String KEY_SM_ID = "smId";
    public static final String KEY_APP_CHANNEL = "appChannel";
    public static final String KEY_MAC = "mac";
    public static final String KEY_IMEI = "imei";
    /**
     * The stored value is "isWKBrowser", which does not match the constant's name; compare against
     * that exact string.
     */
    public static final String OS_TYPE = "isWKBrowser";
    public static final String OS_VER = "osver";
    public static final String OS_VERNAME = "osvername";
    public static final String DEVICE = "device";
    public static final String MANUFACTURER = "manufacturer";
    public static final String MODEL = "model";
    public static final String LANG = "lang";
    public static final String VCODE = "vcode";
    public static final String VNAME = "vname";
    public static final String PHONE = "ph";
    public static final String NICK = "nick";
    public static final String AVATAR = "avatar";
    public static final String APPID = "appid";
    public static final String UHID = "uhid";
    public static final String DHID = "dhid";
    public static final String II = "ii";
    public static final String SIMOP = "simop";
    public static final String LATI = "latitude";
    public static final String LONGI = "longitude";
    public static final String TS = "ts";
    public static final String PRODUCT = "product";
    public static final String MAP_SP = "mapsp";
    public static final String MAC = "mac";
    public static final String IMEI = "imei";
    public static final String ANDROID_ID = "androidid";
    public static final String SSID = "ssid";
    public static final String BSSID = "bssid";
    public static final String CHAN_ID = "chanid";
    public static final String CAP_SSID = "capssid";
    public static final String CAP_BSSID = "capbssid";
    /**
     * The constant name is spelled ORIG_CAHN_ID and must be referenced that way, though its value
     * is "origchanid".
     */
    public static final String ORIG_CAHN_ID = "origchanid";
    public static final String NET_MODE = "netmode";
    /**
     * NET_MODE and NET_MODEL differ by one trailing letter in both name and value, so a typo
     * silently selects the other key.
     */
    public static final String NET_MODEL = "netmodel";
    public static final String KEY_OPENID = "openid";
    public static final String USER_TOKEN = "usertoken";
    public static final String TAG = "SDPHybrid";
    /**
     * Includes the "://" separator, so it forms a complete scheme prefix on its own.
     */
    public static final String ROUTE_NATIVE_PROTOCOL_SCHEME = "sdppay://";
    /**
     * The old and new action strings differ only in their second segment, "wifipay" versus
     * "openpay".
     */
    public static final String ROUTE_NATIVE_OLD_ACTION = "com.wifipay.action";
    public static final String ROUTE_NATIVE_NEW_ACTION = "com.openpay.action";
    
    private static String assetFile2Str(Context context, String fileName) {
        // The String cast lets a null result through but throws ClassCastException if x.l returns
        // any other type; the same applies to every other casting helper here.
        return (String) x.l(6492, context, fileName);
    }
    
    public static void webViewLoadLocalJs(WebView view, String js) {
        // Hands the view and script text to x.v under 6496; no value comes back.
        x.v(6496, view, js);
    }
    
    public static String getAppVersionCode(Context context) {
        return (String) x.l(6493, context);
    }
    
    public static String getAppVersionName(Context context) {
        return (String) x.l(6494, context);
    }
    
    public static Bundle getBundle(String url, String schm) {
        // Takes both the URL and a separate scheme string and returns whatever Bundle x.l
        // produces, which may be null.
        return (Bundle) x.l(6495, url, schm);
    }
}
