/*
 * Maps each service key to the base URL that service is built on. ApiHelper reads these same
 * static fields, so a key and its URL have to be changed together.
 */
package com.wellera.lvzhou.api;

import com.wellera.lvzhou.wallet.Configs;

import java.util.HashMap;
import java.util.Map;

public class ApiConfig
{
    public static String DEFAULT_KEY = "default_api";
    public static String OTHER_KEY = "other_api";
    public static String PAY_KEY = "sheng_pay_api";

    public static String BASE_URL = Configs.BASE_URL;
    public static String PAY_URL = "https://notify.shengpay.com/";
    public static String BASE_WEB_URL = Configs.BASE_WEB_URL;
    public static String BASE_IMG_URL = "http://resource.app.example/";
    public static String BASE_VIDEO_URL = "http://resource.app.example/";

    /**
     * Builds a new map from the fields' current values on every call. BASE_WEB_URL and
     * BASE_IMG_URL have no key in it.
     */
    public static Map<String, String> getAllUrl() {
        Map<String, String> urlMap = new HashMap<>();
        urlMap.put(DEFAULT_KEY, BASE_URL);
        urlMap.put(OTHER_KEY, BASE_VIDEO_URL);
        urlMap.put(PAY_KEY, PAY_URL);
        return urlMap;
    }
}
