/*
 * Builds JSON tracking events from the auto-collected properties of page and click callbacks and
 * hands them to SPTrackDataApi, which stores them by upload level. Each public entry point that
 * records anything returns at once until SPTrackInfoManager reports tracking as initialized.
 * Page-create callbacks produce a "contextLog" PageContext record that carries a block of device
 * and app info. Page-appear callbacks produce an "eventLog" PageAppear record. A click becomes a
 * ControlClick record only when SPTrackConfigHelper finds a matching config, and that config's
 * uploadLevel picks the storage level. Every field goes through addJSONItem, so a null value is
 * left out instead of failing the event.
 */
package com.velvilor.analytics.helper;

import android.os.Build;

import com.velvilor.analytics.bean.SPTrackItem;
import com.velvilor.analytics.manager.SPTrackDataApi;
import com.velvilor.analytics.manager.SPTrackInfoManager;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.util.SPAppUtil;
import com.velvilor.core.util.SPDeviceUtil;
import com.velvilor.core.util.SPDisplayUtil;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SPTrackDataAssembly {

    /**
     * Activity creation and fragment view creation both take the same trackPageContextEvent path,
     * so both produce identical PageContext records.
     */
    public static void trackActivityCreate(JSONObject autoProperties) {
        if (!SPTrackInfoManager.getInstance().isTrackInitialized()) {
            return;
        }
        trackPageContextEvent(autoProperties);
    }

    public static void trackActivityStart(JSONObject autoProperties) {
        if (!SPTrackInfoManager.getInstance().isTrackInitialized()) {
            return;
        }
        JSONObject appearJO = getGenericEventBaseProperties(autoProperties);
        addJSONItem(appearJO, "eventType", "PageAppear");
        // PageAppear records are always stored at level 1, whatever the page.
        saveToLocalStore(1, appearJO);
    }

    public static void trackActivityStop(JSONObject autoProperties) {
    }

    /**
     * Fragment visibility reuses the activity-start path: the same base properties, the PageAppear
     * type and level 1.
     */
    public static void trackFragmentAppViewScreen(JSONObject autoProperties) {
        if (!SPTrackInfoManager.getInstance().isTrackInitialized()) {
            return;
        }
        JSONObject appearJO = getGenericEventBaseProperties(autoProperties);
        addJSONItem(appearJO, "eventType", "PageAppear");
        saveToLocalStore(1, appearJO);
    }

    public static void trackFragmentViewCreated(JSONObject autoProperties) {
        if (!SPTrackInfoManager.getInstance().isTrackInitialized()) {
            return;
        }
        trackPageContextEvent(autoProperties);
    }

    public static void trackDialog(JSONObject autoProperties) {

    }

    public static void trackViewOnClick(JSONObject autoProperties) {
        if (!SPTrackInfoManager.getInstance().isTrackInitialized()) {
            return;
        }

        // Holds the element details nested under "properties". optString returns an empty string
        // for a missing key, so elementId, elementType and elementContent are always present,
        // possibly empty.
        JSONObject propertiesJSONItem = new JSONObject();
        addJSONItem(propertiesJSONItem, "elementId", autoProperties.optString("track_element_id"));
        addJSONItem(propertiesJSONItem, "elementType", autoProperties.optString("track_element_type"));
        addJSONItem(propertiesJSONItem, "elementContent", autoProperties.optString("track_element_content"));
        // A missing or non-integer position yields the -1 default and is left out, while position
        // 0 for the first item is kept.
        int position = autoProperties.optInt("track_element_position", -1);
        if (position >= 0) {
            addJSONItem(propertiesJSONItem, "elementPosition", position);
        }

        JSONObject clickJSONItem = getGenericEventBaseProperties(autoProperties);
        // Reading pageId back from the built event makes the config lookup use exactly the value
        // stored in the event, which is track_screen_name or empty.
        final String pageId = clickJSONItem.optString("pageId");
        final String widgetId = autoProperties.optString("track_element_id");
        // Only page/widget pairs matched by a configured ControlClick item are recorded; for
        // example, a matched item with uploadLevel 3 makes the click stored at level 3.
        SPTrackItem spTrackItem = SPTrackConfigHelper.getMatchedTrackConfig(pageId, widgetId, "ControlClick");
        if (spTrackItem != null) {
            addJSONItem(clickJSONItem, "eventType", "ControlClick");
            addJSONItem(clickJSONItem, "properties", propertiesJSONItem);
            saveToLocalStore(spTrackItem.uploadLevel, clickJSONItem);
        } else {
            // An unmatched click is dropped, and only this warning is left.
            SPLog.w("TRACK",
                    String.format(Locale.CHINA, "Click event not match(pageId-widgetId):[%s]-[%s]", pageId, widgetId));
        }
    }

    /**
     * Unlike the generic event base, this record adds pageRef and a full commonInfo block that is
     * recomputed on every call, and it is stored at level 1.
     */
    private static void trackPageContextEvent(JSONObject autoProperties) {
        JSONObject pageContextJsonItem = new JSONObject();
        addJSONItem(pageContextJsonItem, "messageType", "contextLog");
        addJSONItem(pageContextJsonItem, "eventType", "PageContext");
        addJSONItem(pageContextJsonItem, "sessionId", SPTrackInfoManager.getInstance().getGlobalSessionId());
        addJSONItem(pageContextJsonItem, "pageId", autoProperties.optString("track_screen_name"));
        // optInt gives 0 when the hashcode is missing, so pageSession is stored as 0 rather than
        // omitted; optJSONObject gives null for missing extras, so bizExtraProps is left out.
        addJSONItem(pageContextJsonItem, "pageSession", autoProperties.optInt("track_page_instance_hashcode"));
        addJSONItem(pageContextJsonItem, "pageRef", autoProperties.optString("track_page_reference"));
        addJSONItem(pageContextJsonItem, "bizExtraProps", autoProperties.optJSONObject("track_page_biz_extras"));
        addJSONItem(pageContextJsonItem, "track_time", System.currentTimeMillis());
        addJSONItem(pageContextJsonItem, "commonInfo", getPageContextCommonProperties());
        saveToLocalStore(1, pageContextJsonItem);
    }

    /**
     * Logs the event indented by four spaces, then forwards it to the SPTrackDataApi instance
     * built from the application context held by SPTrackInfoManager. If toString(4) throws, the
     * add call after it is skipped and the event is lost.
     */
    private static void saveToLocalStore(int logLevel, JSONObject contextJO) {
        if (!SPTrackInfoManager.getInstance().isTrackInitialized()) {
            return;
        }
        if (contextJO == null) {
            return;
        }
        try {
            SPLog.d("TRACK", contextJO.toString(4));
            SPTrackDataApi.sharedInstance(SPTrackInfoManager.getInstance().getApplicationContext()).addTrackEvent(logLevel, contextJO);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 普通事件的基本属性
     */
    private static JSONObject getGenericEventBaseProperties(JSONObject autoProperties) {
        // Callers add eventType, and for clicks "properties", on top of this base. No pageRef or
        // commonInfo is included.
        JSONObject genericContextJsonItem = new JSONObject();
        addJSONItem(genericContextJsonItem, "messageType", "eventLog");
        addJSONItem(genericContextJsonItem, "sessionId", SPTrackInfoManager.getInstance().getGlobalSessionId());
        addJSONItem(genericContextJsonItem, "pageId", autoProperties.optString("track_screen_name"));
        addJSONItem(genericContextJsonItem, "pageSession", autoProperties.optInt("track_page_instance_hashcode"));
        addJSONItem(genericContextJsonItem, "bizExtraProps", autoProperties.optJSONObject("track_page_biz_extras"));
        addJSONItem(genericContextJsonItem, "track_time", System.currentTimeMillis());
        return genericContextJsonItem;
    }

    /**
     * Every value is read at call time. Provider values come from SPTrackInfoManager's provider;
     * when no provider has been set, that is a proxy returning null, and those keys are then
     * absent.
     */
    private static JSONObject getPageContextCommonProperties() {
        JSONObject pageCommonContextItem = new JSONObject();
        addJSONItem(pageCommonContextItem, "appId", SPTrackInfoManager.getInstance().getTrackOption().appId);
        addJSONItem(pageCommonContextItem, "appletId", SPTrackInfoManager.getInstance().getTrackOption().appletId);
        addJSONItem(pageCommonContextItem, "appChannel", SPTrackInfoManager.getInstance().getTrackInfoProvider().getChannel());
        addJSONItem(pageCommonContextItem, "dhid", SPTrackInfoManager.getInstance().getTrackInfoProvider().getDhid());
        addJSONItem(pageCommonContextItem, "oneid", SPTrackInfoManager.getInstance().getTrackInfoProvider().getOneId());
        addJSONItem(pageCommonContextItem, "netType", SPDeviceUtil.getNetworkStateDesc());
        addJSONItem(pageCommonContextItem, "os", "android");
        addJSONItem(pageCommonContextItem, "platform", "android");
        addJSONItem(pageCommonContextItem, "appVersionName", SPAppUtil.getAppVersionName());
        addJSONItem(pageCommonContextItem, "appVersionCode", SPAppUtil.getAppVersionCode());
        addJSONItem(pageCommonContextItem, "imei", SPTrackInfoManager.getInstance().getTrackInfoProvider().getIMEI());
        addJSONItem(pageCommonContextItem, "imsi", SPTrackInfoManager.getInstance().getTrackInfoProvider().getIMSI());
        addJSONItem(pageCommonContextItem, "osVersion", Build.VERSION.RELEASE);
        addJSONItem(pageCommonContextItem, "sdkVersion", SPTrackInfoManager.getInstance().getTrackOption().sdkVersion);
        addJSONItem(pageCommonContextItem, "northLat", SPTrackInfoManager.getInstance().getTrackInfoProvider().getLatitude());
        addJSONItem(pageCommonContextItem, "eastLng", SPTrackInfoManager.getInstance().getTrackInfoProvider().getLongitude());
        addJSONItem(pageCommonContextItem, "deviceBrand", Build.BRAND);
        addJSONItem(pageCommonContextItem, "deviceModel", Build.MODEL);
        addJSONItem(pageCommonContextItem, "mac", SPTrackInfoManager.getInstance().getTrackInfoProvider().getMacAddress());
        addJSONItem(pageCommonContextItem, "androidId", SPTrackInfoManager.getInstance().getTrackInfoProvider().getAndroidId());
        // Formatted as width*height, for example 1080*2340.
        addJSONItem(pageCommonContextItem, "deviceWidthHeight", String.format(Locale.CHINA, "%d*%d", SPDisplayUtil.getScreenWidth(), SPDisplayUtil.getScreenHeight()));
        // The operator name is derived from the provider's IMSI value.
        addJSONItem(pageCommonContextItem, "operator", SPDeviceUtil.getOperatorName(SPTrackInfoManager.getInstance().getTrackInfoProvider().getIMSI()));
        addJSONItem(pageCommonContextItem, "uhid", SPTrackInfoManager.getInstance().getTrackInfoProvider().getUhid());
        addJSONItem(pageCommonContextItem, "memberId", SPTrackInfoManager.getInstance().getTrackInfoProvider().getMemberId());
        return pageCommonContextItem;
    }

    /**
     * putOpt does nothing for a null key or value. A JSONException, such as one for a NaN or
     * infinite number, is printed and only that key is skipped, so the rest of the event still
     * builds.
     */
    private static void addJSONItem(JSONObject jsonObj, String key, Object value) {
        try {
            jsonObj.putOpt(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
