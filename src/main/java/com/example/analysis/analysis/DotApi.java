package com.example.analysis.analysis;

import android.app.Application;
import android.content.Context;

import com.example.analysis.constans.Constants;
import com.example.analysis.tool.TimeUtil;
import com.example.analysislibrary.tool.SpUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The analysis tools' entry: where and as whom events are sent, and the events themselves
 * (level "1" at once, "2" on Wi-Fi, "3" batched, "4" without saving; see AnalysisUtil).
 * A page event carries the page's start time, recorded by initPageEvent.
 */
public final class DotApi {
    private static final String KEY_PAGE_START = "page_start_time_";

    private DotApi() {
    }

    public static void setDotParams(boolean isProduction, String clientType, String host, String appId,
                                    String clientId, int logNum, int logNumWifi) {
        Constants.CLIENTTYPE = clientType;
        Constants.HIND_DOT_URL = (isProduction ? "https://" : "http://") + host + "/rdt-gateway/rest/message";
        Constants.APPID = appId;
        Constants.CLIENTID = clientId;
        Constants.LOG_NUM = logNum;
        Constants.LOG_NUM_WIFI = logNumWifi;
    }

    public static void uploadEvent(Context context, JSONObject event, String level) {
        AnalysisUtil.uploadEvent(context, event, level);
    }

    public static void initPageEvent(Application application, String pageName) {
        SpUtil.getInstance(application).putData(KEY_PAGE_START + pageName, System.currentTimeMillis());
    }

    public static void uploadPageEvent(Application application, String pageName, JSONObject event) {
        long start = SpUtil.getInstance(application).getData(KEY_PAGE_START + pageName, System.currentTimeMillis());
        try {
            event.put("page_start_time", TimeUtil.formatToYMDHMS(start));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalysisUtil.uploadEvent(application, event, "3");
    }
}
