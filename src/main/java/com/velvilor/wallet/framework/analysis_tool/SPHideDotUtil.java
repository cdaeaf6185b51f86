/*
 * Builds analytics JSON records and hands them to DotApi for upload. getCommonJson supplies
 * session, network, user, location, page and version fields; getEventDataMessage,
 * getPageDataMessage and getSessionJson add a dataType and their own fields on top of it. The
 * static session id set by createNewSession is shared by every record built afterwards. initDot
 * configures DotApi and stores the device-level parameters built by getPublicJson.
 */
package com.velvilor.wallet.framework.analysis_tool;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.example.analysis.analysis.DotApi;
import com.example.analysis.constans.Constants;
import com.example.analysis.tool.ALogger;
import com.example.analysislibrary.tool.SpUtil;
import com.example.analysis.tool.TimeUtil;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.util.SPAppUtil;
import com.velvilor.core.util.SPDeviceUtil;
import com.velvilor.wallet.bizbase.config.SPWalletConfig;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.shengpay.crypto.JNICrypto;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SPHideDotUtil {
    /**
     * Stays null until createNewSession runs; org.json drops a key put with a null value, so
     * records built before then carry no session_id.
     */
    private static String sPaySessionId = null;

    public static void setEventBehavior(Context context, String eventId, Map<String, String> maps, int priority) {
        // Without a network the event is dropped here, not kept for later.
        if (context == null || !SPDeviceUtil.isNetworkAvailable()) {
            return;
        }
        try {

            JSONObject json = getEventDataMessage(context, eventId, false);
            if (maps != null) {
                JSONObject JParam = new JSONObject();
                for (Map.Entry<String, String> entry : maps.entrySet()) {
                    // Empty or null values become null, and putting null removes the key, so a map
                    // entry such as ("k", "") is left out of event_properties entirely.
                    JParam.put(entry.getKey(), TextUtils.isEmpty(entry.getValue()) ? null : entry.getValue());
                }
                json.put("event_properties", JParam);
            }
            // Priority is passed to DotApi as a decimal string, so 3 becomes "3".
            DotApi.uploadEvent(context, json, priority + "");

        } catch (JSONException e) {
            SPLog.w("Exception", e);
            ALogger.d("doterror %s", e.getMessage().toString());
        }
    }

    public static JSONObject getEventDataMessage(Context context, String eventId, boolean flag) {
        JSONObject json = new JSONObject();
        try {
            json = getCommonJson(context);
            json.put("dataType", "event");
            json.put("event_id", eventId);
        } catch (JSONException e) {
            SPLog.w("Exception", e);
        }
        return json;
    }

    public static JSONObject getPageDataMessage(Context context, String pageName, boolean flag) {
        JSONObject json = new JSONObject();
        try {
            json = getCommonJson(context);
            json.put("dataType", "page");
            // Overwrites the page_name that getCommonJson took from the context class, so the
            // caller's pageName wins.
            json.put("page_name", pageName);
            json.put("page_end_time", TimeUtil.formatToYMDHMS(System.currentTimeMillis()));
        } catch (Exception e) {
            SPLog.w("Exception", e);
        }
        return json;
    }

    public static JSONObject getSessionJson(Context context) {
        JSONObject json = new JSONObject();
        try {
            json = getCommonJson(context);
            json.put("dataType", "session");
            // Both times come from stored millis and default to the current time when a key is
            // missing. createNewSession calls this before storing a new start time, so the
            // uploaded start is the one stored earlier, or now if none was stored.
            json.put("session_start_time", TimeUtil.formatToYMDHMS(SpUtil.getInstance(context).getData("lxpay_session_startTime", Long.valueOf(System.currentTimeMillis())).longValue()));
            json.put("session_end_time", TimeUtil.formatToYMDHMS(SpUtil.getInstance(context).getData("lxpay_session_endtime", Long.valueOf(System.currentTimeMillis())).longValue()));
        } catch (Exception e) {
            SPLog.w("Exception", e);
        }
        return json;
    }

    public static JSONObject getCommonJson(Context context) {
        // Fields are put one by one inside a single try, so if one getter throws, the fields
        // already added are kept and the rest are missing.
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("session_id", sPaySessionId);
            json.put("netType", SPDeviceUtil.getNetworkStateDesc());
            json.put("uhid", SPHostAppInfoHelper.getAppUhid());
            json.put("oneid", SPHostAppServiceProxy.getInstance().getOneId());
            SPIUser user = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
            if (null != user) {
                // login_name is added only when a user is known, and only in masked form.
                json.put("login_name", SPUtil.loginNameMask(user.getLoginName()));
            }
            json.put("northLat", SPHostAppServiceProxy.getInstance().getLatitude());
            json.put("eastLng", SPHostAppServiceProxy.getInstance().getLongitude());
            // The page name is the simple class name of whatever Context was passed, so an
            // Activity gives its own class name.
            json.put("page_name", context.getClass().getSimpleName());
            json.put("wifi_version", String.valueOf(SPAppUtil.getAppVersionCode()));
            // app_version is a fixed literal, while wifi_version comes from the running app's
            // version code.
            json.put("app_version", "5.0.3");
            json.put("event_time", TimeUtil.formatToYMDHMS(System.currentTimeMillis()));
        } catch (Exception e) {
            SPLog.w("Exception", e);
        }
        return json;
    }

    public static JSONObject getPublicJson(Context context) {
        // Device-level fields, kept apart from the per-record common fields and saved as one
        // string under common_parameters rather than added to each record here.
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("platform", "android");
            json.put("sdk_version", Build.VERSION.SDK_INT + "");
            json.put("device_brand", Build.BRAND);
            json.put("device_model", Build.MODEL);
            json.put("operator", SPInfoProvider.getOperatorType(context));
            json.put("android_id", SPHostAppServiceProxy.getInstance().getAndroidId());

            json.put("dhid", SPHostAppServiceProxy.getInstance().getDhid());

            json.put("channel", SPHostAppServiceProxy.getInstance().getChannelId());
            json.put("sourceAPP", SPHostAppInfoHelper.getAppId());
            json.put("device_width_height", SPInfoProvider.getWidthAndHeight(context));
            json.put("imei", SPHostAppServiceProxy.getInstance().getIMEI());
            json.put("imsi", SPHostAppServiceProxy.getInstance().getIMSI());
            json.put("mac", SPHostAppServiceProxy.getInstance().getMacAddress());

        } catch (Exception e) {
            SPLog.w("Exception", e);
        }
        return json;
    }

    public static String createNewSession(Context context, String source, String channel) {
        // With source home, channel c1 and a clock of 1000 ms, the id is android_1000_home_c1; a
        // null source or channel is written as null.
        String seission = "android_" + System.currentTimeMillis() + "_" + source + "_" + channel;
        // Set before getSessionJson runs, so the uploaded session record already carries the new
        // id.
        sPaySessionId = seission;
        SpUtil.getInstance(context).putData("common_parameters", getPublicJson(context).toString());
        DotApi.uploadEvent(context, SPHideDotUtil.getSessionJson(context), "3");
        SpUtil.getInstance(context).putData("lxpay_session_startTime", System.currentTimeMillis());

        return seission;
    }

    public static void initDot(Context context, String appid) {
        // The two branches differ only in the last two numeric arguments passed to DotApi.
        if (SPWalletConfig.isProductionOrPre()) {
            DotApi.setDotParams(SPWalletConfig.isProductionOrPre(), "native", "dot.example", appid, "unifysdk_analysis", 100, 25);
        } else {
            DotApi.setDotParams(SPWalletConfig.isProductionOrPre(), "native", "dot.example", appid, "unifysdk_analysis", 20, 20);
        }

        SpUtil.getInstance(context).putData("common_parameters", getPublicJson(context).toString());

        // Stores the value returned by JNICrypto.sdpEnc10 under the library's data-encryption
        // store key.
        SpUtil.getInstance(context).putData(Constants.STORE_KEY_DATA_ENC, JNICrypto.sdpEnc10());
    }

    public static void setTaiChiSecurityDES(boolean enabled) {
        // Writes a static library flag, so the setting applies process-wide to every later read.
        Constants.sTaiChiSecurityDESEnable = enabled;
    }

}
