package com.velvilor.wallet.framework.http;

import android.content.Context;

import com.velvilor.wallet.common.bean.BaseResp;
import com.velvilor.wallet.framework.http.callback.ModelCallback;
import com.velvilor.wallet.framework.http.exception.NocertException;
import com.velvilor.wallet.framework.http.response.SDPHttp;
import com.velvilor.wallet.framework.http.response.SDPReponse;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Every member is static, so this class keeps no per-instance state; the only shared state is the
 * static list below.
 */
@Deprecated
public class HttpUtils {

    /**
     * One list for the whole process: the reference never changes, but its contents are shared by
     * every caller.
     */
    private static final List<SDPHttp> sdpHttps = new ArrayList<SDPHttp>();
    private static final int KEY_LENGTH = 24;

    /**
     * The string values, not the constant names, are what matter here; keep each value exact,
     * including the mix of snake_case and camelCase spellings.
     */
    private static final String HEADER_KEY_TOKEN = "app_access_token";
    private static final String HEADER_KEY_APP_VERSION = "app_version";
    private static final String HEADER_KEY_DEVICE_ID = "app_device_info";
    private static final String HEADER_KEY_OS_TYPE = "app_os_type";
    private static final String HEADER_KEY_OS_VERSION = "os_version";
    private static final String HEADER_KEY_LONGI = "longi";
    private static final String HEADER_KEY_LATI = "lati";
    private static final String HEADER_KEY_NEW_PAY = "is_new_pay";
    private static final String HEADER_KEY_APP_ID = "app_id";
    private static final String HEADER_KEY_MODEL = "model";
    private static final String HEADER_KEY_BRAND = "brand";
    private static final String HEADER_KEY_WIFI_CHANNEL = "wifi_channel";
    private static final String HEADER_KEY_WIFI_CHANNEL_NEW = "wifi_channel_new";
    private static final String HEADER_PARAMS_TAG = "wifi_params_tag";
    private static final String HEADER_KEY_DHID = "dhId";
    private static final String HEADER_KEY_UHID = "uhId";

    private static final String HEADER_LXTOKEN = "lxToken";
    private static final String HEADER_LXDEV = "lxDev";
    private static final String HEADER_WIFI_MAC = "wifiMac";
    private static final String HEADER_WIFI_IMEI = "wifiImei";
    private static final String HEADER_WIFIAPPID = "wifiAppId";
    private static final String HEADER_KEY_WIFI_VERSION = "wifi_version";
    private static final String HEADER_KEY_IMEI = "imei";
    private static final String HEADER_KEY_OUT_TOKEN = "outToken";
    private static final String HEADER_KEY_MAPSP = "mapSP";
    private static final String HEADER_KEY_BINDCARDSOURCE = "bindCardSource";
    private static final String HEADER_KEY_CERTNO = "certSerialNo";
    private static final String HEADER_KEY_SOURCE_APP = "sourceApp";
    private static final String HEADER_SM_ID = "smId";

    /**
     * Parameter key values, kept literal for the same reason as the header names above.
     */
    private static final String PARAM_KEY_MAC = "mac";
    private static final String PARAM_KEY_PARAM = "param";
    private static final String PARAM_KEY_OPENID = "openid";
    private static final String PARAM_KEY_UNIONID = "unionid";

    private static final String PARAM_KEY_ENKEY = "enKey";
    private static final String PARAM_KEY_ENDATA = "enData";

///////////////////////////////////////////////////////////////////////////
// 初始化
///////////////////////////////////////////////////////////////////////////

    /**
     * 获取header中需要数据
     *
     * @return 全局的header
     */
    private static HashMap<String, String> defaultHeadmap() {
        // The cast checks only that the result is a HashMap; the String entry types are unchecked
        // and would fail only when read.
        return (HashMap<String, String>) x.l(2265);
    }

    /**
     * 设置header
     *
     * @param sdpHttp
     * @param headMap
     */
    private static void setHead(SDPHttp sdpHttp, HashMap<String, String> headMap) {
        x.v(2277, sdpHttp, headMap);
    }

    /**
     * 获取报文加密
     */
    public static HashMap<String, String> encryptParams(HashMap<String, String> params) throws NocertException {
        // NocertException is checked, so every caller must catch or declare it.
        return (HashMap<String, String>) x.l(2266, params);
    }

    /**
     * 获取公钥
     */
    private static String getX509Certificate() {
        return (String) x.l(2276);
    }

    /**
     * 报文JSON转换
     */
    private static String toJson(Map<String, String> map) {
        return (String) x.l(2278, map);
    }

    /**
     * 获取服务器返回对应的数据原文
     *
     * @param sdpReponse 服务器返回的结果
     */
    private static String decrypt(SDPReponse sdpReponse, String platform) {
        return (String) x.l(2264, sdpReponse, platform);
    }

///////////////////////////////////////////////////////////////////////////
// 创建请求
///////////////////////////////////////////////////////////////////////////

    /**
     * 创建请求
     *
     * @param context           上下文
     * @param host              host
     * @param paramsMap         请求参数
     * @param headerMap         请求header
     * @param clazz             JavaBean
     * @param listener          回调
     * @param isEncrypt         参数是否加密
     * @param isNeedResponse    是否获取请求数据
     * @param isAddCommonParams 是否添加通用参数
     * @param <T>               继承BaseModel的模板
     */
    private static <T> void basicRequest(Context context, String host, HashMap<String, String> paramsMap,
                                         HashMap<String, String> headerMap, Class<? extends BaseResp> clazz, ModelCallback<T> listener, boolean isEncrypt, boolean isNeedResponse, boolean isAddCommonParams) {
        // The three trailing booleans are positional, so swapping isEncrypt, isNeedResponse and
        // isAddCommonParams compiles but changes behaviour.
        x.v(2263, context, host, paramsMap, headerMap, clazz, listener, isEncrypt, isNeedResponse, isAddCommonParams);
    }


    /**
     * 请求实名认证
     *
     * @param context   上下文
     * @param host      请求的接口
     * @param paramsMap 请求数据
     * @param clazz     JavaBean
     * @param listener  回调
     * @param <T>       继承BaseModel
     */
    public static <T> void executeCertRequest(Context context, String host, HashMap<String, String> paramsMap,
                                              Class<? extends BaseResp> clazz, ModelCallback<T> listener) {
        x.v(2267, context, host, paramsMap, clazz, listener);
    }

    /**
     * 钱包请求
     *
     * @param context    上下文
     * @param host       请求的接口
     * @param paramsMap  请求参数
     * @param clazz      JavaBean
     * @param listener   回调
     * @param <T>        继承BaseModel
     */
    public static <T> void executeRequest(Context context, String host, HashMap<String, String> paramsMap,
                                          Class<? extends BaseResp> clazz, ModelCallback<T> listener) {
        x.v(2274, context, host, paramsMap, clazz, listener);
    }

    /**
     * 请求头加密
     *
     * @param context    上下文
     * @param host       请求接口
     * @param paramsMap  请求数据
     * @param clazz      JavaBean
     * @param listener   回调
     * @param <T>        继承BaseModel
     */
    public static <T> void executeHeaderRequestParams(Context context, String host, HashMap<String, String> paramsMap,
                                                      Class<? extends BaseResp> clazz, ModelCallback<T> listener) {
        x.v(2271, context, host, paramsMap, clazz, listener);
    }

    /**
     * @param context    上下文
     * @param host       请求接口
     * @param paramsMap  请求数据
     * @param clazz      JavaBean
     * @param listener   回调
     * @param <T>        继承BaseModel
     */
    public static <T> void executeNewRequest(Context context, String host, HashMap<String, String> paramsMap,
                                             Class<? extends BaseResp> clazz, ModelCallback<T> listener) {
        x.v(2272, context, host, paramsMap, clazz, listener);
    }

    /**
     * 支付请求
     *
     * @param context    上下文
     * @param host       请求接口
     * @param paramsMap  请求数据
     * @param headerMap  header
     * @param clazz      JavaBean
     * @param listener   回调
     * @param <T>        继承BaseModel
     */
    public static <T> void executePayHeaderRequest(Context context, String host, HashMap<String, String> paramsMap,
                                                   HashMap<String, String> headerMap, Class<? extends BaseResp> clazz, ModelCallback<T> listener) {
        // Here paramsMap comes before headerMap; both are HashMap<String, String>, so swapped
        // arguments still compile.
        x.v(2273, context, host, paramsMap, headerMap, clazz, listener);
    }

    /**
     * The header map comes before the params map here, the reverse of executePayHeaderRequest;
     * both have the same type, so a swap compiles silently.
     */
    public static <T> void executeSetTransferTimeRequest(Context context, String host, HashMap<String, String> headerParams,
                                                         HashMap<String, String> paramsMap, Class<? extends BaseResp> clazz, ModelCallback<T> listener) {
        x.v(2275, context, host, headerParams, paramsMap, clazz, listener);
    }

    /**
     * 发起GET请求
     *
     * @param context    上下文
     * @param host       请求接口
     * @param <T>        继承BaseModel
     */
    public static <T> void executeGet(Context context, String host) {
        // Takes no callback and no response class, so the caller gets nothing back from this
        // request.
        x.v(2268, context, host);
    }

    /**
     * 带header的请求
     *
     * @param context    上下文
     * @param host       请求接口
     * @param paramsMap  请求数据
     * @param headerMap  请求header
     * @param clazz      JavaBean
     * @param listener   回调
     * @param <T>        继承BaseModel
     */
    public static <T> void executeHeaderRequest(Context context, String host, HashMap<String, String> paramsMap, HashMap<String, String> headerMap,
                                                Class<? extends BaseResp> clazz, ModelCallback<T> listener) {
        x.v(2269, context, host, paramsMap, headerMap, clazz, listener);
    }

    /**
     * @param host 请求的接口
     */
    public static <T> void executeHeaderRequestHost(Context context, String host, HashMap<String, String> paramsMap, HashMap<String, String> headerMap,
                                                    Class<? extends BaseResp> clazz, ModelCallback<T> listener, String factoryHost) {
        // factoryHost is the only argument beyond those of executeHeaderRequest and is passed
        // separately from host.
        x.v(2270, context, host, paramsMap, headerMap, clazz, listener, factoryHost);
    }

    /**
     * 添加响应打点
     */
    private static void addResponseDot(String host, String bizType, Context context) throws JSONException {
        // JSONException is checked, so callers of this helper must handle it.
        x.v(2262, host, bizType, context);
    }

}
