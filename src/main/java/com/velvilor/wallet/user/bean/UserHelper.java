/*
 * Singleton giving access to the wallet's stored user values. Most getters and setters pass their
 * arguments to x.l, x.i or x.v together with a fixed integer and cast what comes back: String
 * getters to String, while the two int getters take x.i's result directly. Only getUserInt,
 * putUserInt, getUserString, putUserString and the ad-url pair touch the SharedPreferences opened
 * by getPrefs, which relies on the Context kept by init. Callers reach the shared object through
 * getInstance, and init must run before those preference helpers are used.
 */
package com.velvilor.wallet.user.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.security.inner.c8a7b1c.x;

import java.util.Map;

public class UserHelper {
    /**
     * The instance is created once, when this call first loads UserInfoHelp, and every later call
     * returns that same object.
     */
    public static UserHelper getInstance() {
        return UserInfoHelp.help;
    }

    /**
     * Hands the stored string to x.l and casts the result to String; getAdUrl is its only caller
     * in this class.
     */
    private String setSpConfig(String serverConfig) {
        return (String) x.l(7685, this, serverConfig);
    }

    /**
     * The JVM initialises this holder once, on first access to help, which defers building the
     * singleton until getInstance runs.
     */
    private static class UserInfoHelp {
        // 提供了一个默认的实例
        private static final UserHelper help = new UserHelper();
    }

    /**
     * Wallet preference file, opened lazily by getPrefs and kept for later calls; null until an
     * open succeeds.
     */
    private SharedPreferences mPrefs;
    /**
     * Set only by init; the preference helpers pass it to getPrefs, so it must be non-null before
     * the first of them runs unless mPrefs is already open.
     */
    private Context mContext;
    /**
     * Separate preference file, opened lazily and reached only through getPrefsCert.
     */
    private SharedPreferences mPrefsCert;
    /**
     * File names given to getSharedPreferences; changing either points the app at a different
     * file, so values saved under the old name are no longer found.
     */
    private final static String WIFI_SDK_DEVICE = "wifipay_wallet";
    private final static String WIFI_SDK_DEVICE_CERT = "wifipay_wallet_cert";

    /**
     * Keeps the context for the preference helpers; calling it again replaces the context but not
     * an mPrefs that is already open.
     */
    public void init(Context context) {
        mContext = context;
    }

    /**
     * The parameter shadows the field of the same name. Once mPrefs is set, later calls return it
     * and ignore the argument; with a null argument and nothing cached, the result is null.
     */
    public SharedPreferences getPrefs(Context mContext) {
        if (mPrefs == null && mContext != null) {
            // Any exception while opening is swallowed, leaving mPrefs null so the next call tries
            // again.
            try {
                mPrefs = mContext.getApplicationContext().getSharedPreferences(WIFI_SDK_DEVICE, Context.MODE_PRIVATE);
            } catch (Exception e) {
            }
        }
        return mPrefs;
    }

    /**
     * Same lazy open-and-cache rule as getPrefs, but for the cert file and its own field.
     */
    public SharedPreferences getPrefsCert(Context mContext) {
        if (mPrefsCert == null && mContext != null) {
            try {
                mPrefsCert = mContext.getApplicationContext().getSharedPreferences(WIFI_SDK_DEVICE_CERT, Context.MODE_PRIVATE);
            } catch (Exception e) {
            }
        }
        return mPrefsCert;
    }

    /**
     * 用户登录名.
     */
    public String getLoginName() {
        // If x.l returned anything other than a String or null, this cast would throw
        // ClassCastException. isThirdLogin is decided by the value returned here.
        return (String) x.l(7703, this);
    }

    public void setLoginName(String loginName) {
        // Setters like this one hand the value to x.v with their own fixed integer and return
        // nothing, so no success or failure reaches the caller.
        x.v(7765, this, loginName);
    }

    /**
     * 用户登录流水.
     */
    public String getRefEventid() {
        return (String) x.l(7722, this);
    }

    public void setRefEventid(String refEventid) {
        x.v(7782, this, refEventid);
    }

    /**
     * 用户登录信息.
     */
    public String getAccessToken() {
        return (String) x.l(7686, this);
    }

    public void setAccessToken(String access_token) {
        x.v(7750, this, access_token);
    }

    /**
     * 用户登录名成功登录信息.
     */
    public String getMemberId() {
        return (String) x.l(7706, this);
    }

    public void setMemberId(String memberId) {
        x.v(7768, this, memberId);
    }

    /**
     * 用户登录手机号.
     */
    public String getPhoneNum() {
        return (String) x.l(7718, this);
    }

    /**
     * The parameter is named memberId, yet it is forwarded to x.v under this method's own integer,
     * separate from the one setMemberId uses.
     */
    public void setPhoneNum(String memberId) {
        x.v(7780, this, memberId);
    }

    public String getSessionId() {
        return (String) x.l(7723, this);
    }

    public void setSessionId(String sessionId) {
        x.v(7783, this, sessionId);
    }

    /**
     * 钱包状态
     */
    public int getWalletState() {
        // x.i already yields an int, so no cast is applied, unlike the String getters.
        return x.i(7736, this);
    }

    public void setWalletState(int walletState) {
        x.v(7791, this, walletState);
    }

    public String getMerchantId() {
        return (String) x.l(7707, this);
    }

    public void setMerchantId(String merchantId) {
        x.v(7769, this, merchantId);
    }

    public String getMerchantNo() {
        return (String) x.l(7708, this);
    }

    public void setMerchantNo(String merchantNo) {
        x.v(7770, this, merchantNo);
    }

    /**
     * Reads the raw value stored under placeId in the wallet file, falling back to defaultUrl,
     * then returns what setSpConfig makes of it; with placeId absent and defaultUrl d, setSpConfig
     * receives d.
     */
    public String getAdUrl(String placeId, String defaultUrl) {
        return setSpConfig(getUserString(placeId, defaultUrl));
    }

    /**
     * Stores the url unchanged through putUserString; setSpConfig runs only on the read path, in
     * getAdUrl.
     */
    public void putAdUrl(String placeId, String url) {
        putUserString(placeId, url);
    }

    /**
     * 余额查询时保存的可用余额
     */
    public String getAvailableBalance() {
        return (String) x.l(7688, this);
    }

    public void setAvailableBalance(String availableBalance) {
        x.v(7751, this, availableBalance);

    }

    public String getTransferTime() {
        return (String) x.l(7726, this);
    }

    public void setTransferTime(String transferTime) {
        x.v(7786, this, transferTime);
    }

    public void setCert(String cert) {
        x.v(7752, this, cert);
    }

    public String getCert() {

        return (String) x.l(7689, this);
    }

    public String getPackageName() {
        return (String) x.l(7717, this);
    }

    public void setPackageName(String packageName) {
        x.v(7779, this, packageName);
    }

    public String getOutToken() {
        return (String) x.l(7716, this);
    }

    public void setOutToken(String outToken) {
        x.v(7778, this, outToken);
    }

    public String getOutTicket() {
        return (String) x.l(7714, this);
    }

    public void setOutTicket(String outTiket) {
        x.v(7776, this, outTiket);
    }

    public String getOutTicketExpireTime() {
        return (String) x.l(7715, this);
    }

    public void setOutTicketExpireTime(String outTicketExpireTime) {
        x.v(7777, this, outTicketExpireTime);
    }

    /**
     * Unlike getUserString, which reads the wallet file directly, this hands key and default to
     * x.l and casts the result.
     */
    public String getUserEncryptString(String key, String defaultValue) {
        return (String) x.l(7732, this, key, defaultValue);
    }

    public void putUserEncryptString(String key, String value) {
        x.v(7747, this, key, value);
    }


    public String getUserEncryptCert(String key, String defaultValue) {
        return (String) x.l(7731, this, key, defaultValue);
    }

    public void putUserEncryptCert(String key, String value) {
        x.v(7746, this, key, value);
    }

    /**
     * A missing key yields defaultInt. Before init sets mContext, and with nothing cached,
     * getPrefs returns null and this line throws NullPointerException; a non-int value stored
     * under the key makes getInt throw ClassCastException.
     */
    public int getUserInt(String key, int defaultInt) {
        return (int) getPrefs(mContext).getInt(key, defaultInt);
    }

    public void putUserInt(String key, int value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getUserInt sees the value before it is on disk.
        getPrefs(mContext).edit().putInt(key, value).apply();
    }

    public void putUserString(String key, String value) {
        getPrefs(mContext).edit().putString(key, value).apply();
    }

    /**
     * Returns defaultValue when the key is absent; a non-String value stored under the key makes
     * getString throw ClassCastException.
     */
    public String getUserString(String key, String defaultValue) {
        return getPrefs(mContext).getString(key, defaultValue);
    }

    public void setHeaderImage(String headerImage) {
        x.v(7757, this, headerImage);
    }

    public String getHeaderImage() {
        return (String) x.l(7694, this);
    }


    /**
     * The raw Map from x.l is treated as Map<String, String> without checking entries, so a
     * non-String entry fails with ClassCastException only where it is read.
     */
    public Map<String, String> getShowRedDotTime() {
        return (Map) x.l(7725, this);
    }

    public String getWiFiChannel() {
        return (String) x.l(7737, this);
    }

    public String getOpenId() {
        return (String) x.l(7709, this);
    }

    public void setOpenId(String openId) {
        x.v(7771, this, openId);
    }

    public String getOutSalt() {
        return (String) x.l(7712, this);
    }

    public void setOutSalt(String outSalt) {
        x.v(7774, this, outSalt);
    }

    public String getOutAppId() {
        return (String) x.l(7710, this);
    }

    public void setOutAppId(String outAppId) {
        x.v(7772, this, outAppId);
    }

    public String getOutSouceApp() {
        return (String) x.l(7713, this);
    }

    public void setOutSouceApp(String outSouceApp) {
        x.v(7775, this, outSouceApp);
    }

    public String getLastOutSalt() {
        return (String) x.l(7701, this);
    }

    public void setLastOutSalt(String lastOutSalt) {
        x.v(7763, this, lastOutSalt);
    }

    public String getCertSerialNo() {
        return (String) x.l(7691, this);
    }

    public void setCertSerialNo(String certSerialNo) {
        x.v(7754, this, certSerialNo);
    }

    public String getIP() {
        return (String) x.l(7695, this);
    }

    public void putIP(String ip) {
        x.v(7745, this, ip);
    }

    /**
     * 是否是第三方用户登录
     */

    public boolean isThirdLogin() {
        // TextUtils.isEmpty treats both null and "" as empty, so any non-empty login name makes
        // this return true.
        return !TextUtils.isEmpty(getLoginName());
    }

    public void setUploadStatu(String statuFlag) {
        x.v(7789, this, statuFlag);
    }

    public String getUploadStatu() {
        return (String) x.l(7730, this);
    }

    public String getDhid() {
        return (String) x.l(7692, this);
    }

    public void setDhid(String dhid) {
        x.v(7755, this, dhid);
    }

    public String getLongi() {
        return (String) x.l(7704, this);
    }

    public void setLongi(String longi) {
        x.v(7766, this, longi);
    }

    public String getLati() {
        return (String) x.l(7702, this);
    }

    public void setLati(String lati) {
        x.v(7764, this, lati);
    }

    public String getTrueName() {
        return (String) x.l(7727, this);
    }

    public void setTrueName(String trueName) {
        x.v(7787, this, trueName);
    }

    public String getTruenameEnd() {
        return (String) x.l(7728, this);
    }

    public void setCertNo(String certNo) {
        x.v(7753, this, certNo);
    }

    public String getCertNo() {
        return (String) x.l(7690, this);
    }

    public String getDotSessionId() {
        return (String) x.l(7693, this);
    }

    public void setDotSessionId(String dotSessionId) {
        x.v(7756, this, dotSessionId);
    }

    public String getUhId() {
        return (String) x.l(7729, this);
    }

    public void setUhId(String uhId) {
        x.v(7788, this, uhId);
    }

    public String getOutRealNaInfo() {
        return (String) x.l(7711, this);
    }

    public void setOutRealNaInfo(String outRealNaInfo) {
        x.v(7773, this, outRealNaInfo);
    }

    public String getMapSP() {
        return (String) x.l(7705, this);
    }

    public void setMapSP(String mapSP) {
        x.v(7767, this, mapSP);
    }

    public void setLXAppId(String lxAppId) {
        x.v(7760, this, lxAppId);
    }

    public String getLXAppId() {
        return (String) x.l(7698, this);
    }

    public void setLXDev(String lxDev) {
        x.v(7761, this, lxDev);
    }

    public String getLXDev() {
        return (String) x.l(7699, this);
    }

    public void setLXUnionid(String lxUnionid) {
        x.v(7762, this, lxUnionid);
    }

    public String getLXUnionid() {
        return (String) x.l(7700, this);
    }

    /**
     * Like getWalletState, it takes the int from x.i directly, with no cast.
     */
    public int getVersionCode() {
        return x.i(7735, this);
    }

    public void setVersionCode(int versionCode) {
        x.v(7790, this, versionCode);
    }

    public void setsession_location_longitude(String lng) {
        x.v(7794, this, lng);
    }

    public String getsession_location_longitude() {
        return (String) x.l(7740, this);
    }

    public void setSession_location_latitude(String lat) {
        x.v(7784, this, lat);
    }

    public String getSession_location_latitude() {
        return (String) x.l(7724, this);
    }

    public void setWiFiVersion(String version) {
        x.v(7792, this, version);
    }

    public String getWiFiVersion() {
        return (String) x.l(7738, this);
    }

    /**
     * Delegates to x.v, passing only its integer and this, with no further argument.
     */
    public void loginOut() {
        x.v(7743, this);
    }

    public String getrealNaInfoSwitch() {
        return (String) x.l(7739, this);
    }

    public void setrealNaInfoSwitch(String realNaInfoSwitch) {
        x.v(7793, this, realNaInfoSwitch);
    }


    public String getRedDotScheme() {
        return (String) x.l(7721, this);
    }

    public void setRedDotScheme(String scheme) {
        x.v(7781, this, scheme);
    }

    /**
     * The only setter in this class that forwards three values; they reach x.v in the order given.
     */
    public void setShowRedDotTime(String scheme, String dot_day, String memberSession) {
        x.v(7785, this, scheme, dot_day, memberSession);
    }

    public void setIsShowDotSchemeA(String issShowDotA) {
        x.v(7758, this, issShowDotA);
    }

    public String getIsShowDotSchemeA() {
        return (String) x.l(7696, this);
    }

    public void setIsShowDotSchemeB(String issShowDotB) {
        x.v(7759, this, issShowDotB);
    }

    /**
     * Returns x.l's result cast to String, like getIsShowDotSchemeA but under its own integer.
     */
    public String getIsShowDotSchemeB() {
        return (String) x.l(7697, this);
    }
}
