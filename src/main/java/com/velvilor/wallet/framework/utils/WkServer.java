package com.velvilor.wallet.framework.utils;

import android.content.Context;

import com.velvilor.wallet.config.WkResponse;
import com.velvilor.wallet.config.WkUserInfo;
import com.security.inner.c8a7b1c.x;

/**
 * WiFi server manager for server access.
 */
public class WkServer {

    // HTTP服务器地址
    private static final String APP_HOST_NAME = "http://app.wallet.example";
    private static final String SSO_HOST_NAME = "http://sso.wallet.example";
    private static final String DC_HOST_NAME = "http://dc.wallet.example";
    private static final String AP_HOST_NAME = "http://ap.wallet.example";
    private static final String INIT_HOST_NAME = "http://init.wallet.example";
    private static final String CONFIG_HOST_NAME = "http://config.wallet.example";
    private static final String TARGET_USER_HOST_NAME = "http://ap-alps.wallet.example";
    private static final String AP_ALPS_HOST_NAME = "http://ap-alps.wallet.example";
    private static final String HTTP_AUTH_HOST_NAME = "http://ap-alps.wallet.example/alps/fcompb.pgs";
    private static final String SANGO_HOST_NAME = "http://key.partner.example";
    private static final String REST_TARGET_USER = "/alps/fcompb.pgs";
    private static final String REST_APLS_PB = "/alps/fcompb.pgs";
    private static final String APLS_HOST_NAME = "http://ap-alps.wallet.example";
    public static final String FAKE_USER_UHID = "";
    // REST paths
    private static final String REST_SSO = "";
    private static final String REST_CONFIG = "/config/fa.sec";
    private static final String REST_CONFIG_PB = "/config/fcompb.pgs";
    private static final String REST_INIT = "/device/fa.sec";
    private static final String REST_INIT_PB = "/device/fcompb.pgs";
    private static final String REST_DC = "";
    private static final String REST_DC_PB = "";
    private static final String REST_AP = "";
    private static final String REST_AP_PB = "";
    private static final String REST_APP = "/app/fa.sec";
    private static final String REST_APP_PB = "/app/fcompb.pgs";
    private static final String REST_SSO_PB = "";

    // 接口中的渠道号
    private static final String INITDEV_PID_SEC = "";
    public static final String INITDEV_PID_SEC_PB = "";
    private static final String INITDEV_PID = "";
    private static final String INITDEV_PID_PB = "";

    /**
     * 不合法的MAC地址格式
     */
    private static final String BAD_MAC_REPLACE = "";
    private static final String BAD_MAC = "";

    /**
     * 非法字符连续出现
     */
    private static final String BAD_CHAR_PATTERN = "";

    protected Context mContext;
    protected String mHost;
    protected String mMD5Key;
    protected String mDHID;
    protected String mUHID;
    protected String mAppId;
    protected String mChannelID;
    protected String mOrgChannelID = "";
    protected String mAESKey;
    protected String mAESIV;
    protected String mMAC;

    // 设备的IMEI
    protected String mIMEI;

    protected String mLongitude = "";
    protected String mLatitude = "";
    protected String mMapProvider = "";

    private boolean mHasReportDHID;
    private final Object userSynLock = new Object();
    private int mReadLocalDHID = -1;
    private int mReadSDDHID = -1;

    public WkServer() {

    }

    public WkServer(Context context, String appId) {
        mContext = context;
        init(appId);
    }

    /**
     * 解密,缺省参数
     * 
     * @param data 待解密数据
     * @param targetEncoding 加密时的数据编码
     * @return 解密后的数据
     */
    public byte[] decrypt(byte[] data, String targetEncoding) {
        return (byte[]) x.l(4445, this, data, targetEncoding);
    }

    /**
     * 加密，适用于输出PDS包体数据。
     * 
     * @param data 未加密的原始数据
     * @param targetEncoding 加密后的数据编码
     * @return 加密后的数据 (空指针表示失败)
     */
    public byte[] encrypt(byte[] data, String targetEncoding, boolean isSecurity, boolean isPB) {
        return (byte[]) x.l(4447, this, data, targetEncoding, isSecurity, isPB);
    }

    /**
     * 解密，适用于处理PSR包体数据。
     * 
     * @param data 待解密数据
     * @param targetEncoding 加密时的数据编码
     * @return 解密后的数据 (空指针表示失败)
     */
    public byte[] decrypt(byte[] data, String targetEncoding, boolean isSecurity, boolean isPB) {
        return (byte[]) x.l(4446, this, data, targetEncoding, isSecurity, isPB);
    }

    /**
     * 创建请求。
     * 
     * @param context 上下文
     * @param url 通讯地址——UHIP服务器的COMB地址。
     * @param reqPdsBuf 经过加密的PDS包。
     * @return 请求。
     */
    public byte[] getRequest(Context context, String url, byte[] reqPdsBuf) {
        return (byte[]) x.l(4453, this, context, url, reqPdsBuf);
    }

    /**
     * 创建请求。
     * 
     * @param context 上下文
     * @param url 通讯地址——UHIP服务器的COMB地址。
     * @param reqPdsBuf 经过加密的PDS包。
     * @param encrypt 是否加密，true则加密
     * @return 请求。
     */
    public byte[] getRequest(Context context, String url, byte[] reqPdsBuf, boolean encrypt) {
        return (byte[]) x.l(4454, this, context, url, reqPdsBuf, encrypt);
    }

    /**
     * 获取服务返回结果
     * 
     * @param context 上下文
     * @param url 通讯地址——UHIP服务器的COMB地址。
     * @param reqPdsBuf 经过加密的PDS包。
     * @param isEncrypt 是否加密，true则加密
     * @param srcPdsBuf 数据源源pds包
     */
    public WkResponse.PBResponse getResponse(Context context, String url, byte[] reqPdsBuf, boolean isEncrypt,
            byte[] srcPdsBuf) {
        return (WkResponse.PBResponse) x.l(4455, this, context, url, reqPdsBuf, isEncrypt, srcPdsBuf);
    }

    /**
     * 获取UHIP回应。
     * 
     * @param context 上下文
     * @param url UHIP QS服务地址。
     * @param reqPdsBuf 经过加密的PDS包。
     * @param srcPdsBuf 原始数据。
     */
    public WkResponse.PBResponse getResponse(Context context, String url, byte[] reqPdsBuf, byte[] srcPdsBuf) {
        return (WkResponse.PBResponse) x.l(4456, this, context, url, reqPdsBuf, srcPdsBuf);
    }

    /**
     * 获取加密PB风格的安全参数。
     * 
     * @return 安全参数数据
     */
    public byte[] getSecurityParamsPBNew(Context context, boolean isNewUHPPubHost,
            String requestCode) {
        return (byte[]) x.l(4457, this, context, isNewUHPPubHost, requestCode);
    }

    /**
     * 获取加密PB风格的公共参数。<br>
     * 
     * @return 公共参数数据
     */
    public byte[] getPublicParamsPBNew(Context ctx) {
        return (byte[]) x.l(4452, this, ctx);
    }

    /**
     * Checks if there are at least one valid UHID in client.
     * 
     * @return true if there are
     */
    public boolean hasValidUHID() {
        return x.z(4458, this);
    }

    public void setDHID(String dhid) {
        x.v(4460, this, dhid);
    }

    /**
     * 设置设备ID
     * 
     * @param dhid 新的DHID值
     * @param saveToSDCard 是否同时存储SD卡
     */
    public void setDHID(String dhid, boolean saveToSDCard) {
        x.v(4461, this, dhid, saveToSDCard);
    }

    /**
     * 生成初始化参数。
     * 
     * @param context 上下文。
     * @param encoding 加密参数用的编码。
     * @return 加密的PB数据
     */
    private byte[] getInitDevParamSec(Context context, String encoding) {
        return (byte[]) x.l(4434, this, context, encoding);
    }

    private byte[] getInitDevParam(Context context, String encoding) {
        return (byte[]) x.l(4433, this, context, encoding);
    }

    /**
     * Synchronize initialize device information to server.
     * <p>
     * Blocked method.
     * 
     * @return the result
     */
    private int syncInitDevPB() {
        return x.i(4441, this);
    }

    /**
     * Synchronize initialize seckey information to server.
     * <p>
     * Blocked method.
     * 
     * @return the result
     */
    private int syncInitDevSecPB() {
        return x.i(4442, this);
    }

    private static boolean isValidIMEI(String imei) {
        return x.z(4439, imei);
    }

    private static String removeDoubleQuotes(String input) {
        return (String) x.l(4440, input);
    }

    private static boolean isValid(char c) {
        return x.z(4437, c);
    }

    private void init(String appId) {
        x.v(4435, this, appId);
    }

    /**
     * Ensure if a valid access seckey exists, initialize one if not.
     * 
     * @return false if initialize seckey failed.
     */
    private synchronized boolean ensureSeckey() {
        return x.z(4432, this);
    }

    @Deprecated
    public synchronized String ensureDHID() {
        return (String) x.l(4448, this);
    }

    @Deprecated
    public synchronized String ensureDHID(String imei) {
        return (String) x.l(4449, this, imei);
    }

    @Override
    public String toString() {
        return (String) x.l(4464, this);
    }

    /**
     * 根据SSID判断
     */
    private static boolean isBadSSID(String res) {
        return x.z(4436, res);
    }

    /** 检测无全0 */
    public static String checkBSSID(String mac) {
        return (String) x.l(4430, mac);
    }

    /** SSID过滤 */
    public static String checkSSID(String ssid) {
        return (String) x.l(4431, ssid);
    }

    /**
     * Check if a string is a legal dhid.
     * 
     * @param str String to be validate
     * @return true if valid
     */
    public static boolean isValidDhid(String str) {
        return x.z(4438, str);
    }

    /**
     * Ensure device has a DHID.
     * 
     * @return true if exists dhid
     */
    public boolean ensureDHID(boolean wallQuery) {
        return x.z(4450, this, wallQuery);
    }

    /**
     * 获取本地的IMAC地址
     */
    public String getLocalMac() {
        return (String) x.l(4451, this);
    }

    /**
     * Update the access seckey if the old one has changed.
     */
    @Deprecated
    public synchronized boolean refreshSeckey(final String oldKey) {
        return x.z(4459, this, oldKey);
    }

    public void checkLowVersionData() {
        x.v(4443, this);
    }

    /**
     * 清楚用户的信息
     * */
    public void clearUserInfo() {
        x.v(4444, this);
    }

    public void setUserInfo(String uhid, String token, String name) {
        x.v(4463, this, uhid, token, name);
    }

    public void setUserInfo(WkUserInfo info) {
        x.v(4462, this, info);
    }
}
