/*
 * Holds shared static settings: a message endpoint, request parameter names, log count limits,
 * feature flags and the preference key under which FileUitls looks up the data encryption secret.
 * Most fields are non-final and can be reassigned at runtime.
 */
package com.example.analysis.constans;

public class Constants {
    public static final String PASSWORD_ENC_SECRET = "mySecret";

    public static String HIND_DOT_URL = "https://gateway.example/rdt-gateway/rest/message";
    public static String CLIENTID = "clientId";
    public static String APPID = "appId";
    public static String MSGTYPE = "msgType";
    public static String CLIENTTYPE = "native";
    public static int LOG_NUM = 100;
    public static int LOG_NUM_WIFI = 20;
    public static boolean isNext = true;
    public static String STORE_KEY_DATA_ENC = "KEY_DATA_ENC";
    public static boolean sTaiChiSecurityDESEnable = false;
}
