/*
 * Holds static tracking configuration that is shared process-wide. setTrackRangeJson fills a
 * per-page list of track rules, and getMatchedTrackConfig returns the first rule on a page that
 * matches a widget and event. setTrackStrategyJson sets an upload strategy keyed "level1" to
 * "level4", each with "wifi" and "nG" entries giving numberPer and interval. getConfigs reads
 * those for the current network type, and it returns 0 until a strategy has been set.
 */
package com.velvilor.analytics.helper;

import android.text.TextUtils;

import com.velvilor.analytics.bean.SPTrackItem;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.util.SPDeviceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SPTrackConfigHelper {
    private static HashMap<String, ArrayList<com.velvilor.analytics.bean.SPTrackItem>> sPageTrackRangeMap = new HashMap<>();
    private static JSONObject configObj;
    /**
     * Used when an empty strategy is supplied. In it, level3 and level4 send nothing on non-wifi
     * networks, since numberPer is 0 there.
     */
    private static String defaultConfig = "{\"level1\":{\"nG\":{\"numberPer\":10,\"interval\":5},\"wifi\":{\"numberPer\":100,\"interval\":0}},\"level2\":{\"nG\":{\"numberPer\":50,\"interval\":60},\"wifi\":{\"numberPer\":100,\"interval\":0}},\"level3\":{\"wifi\":{\"numberPer\":100,\"interval\":60},\"nG\":{\"numberPer\":0,\"interval\":0}},\"level4\":{\"wifi\":{\"numberPer\":100,\"interval\":60},\"nG\":{\"numberPer\":0,\"interval\":0}}}";


    /**
     * The old rules are cleared only after the array parses, so malformed input keeps the previous
     * rules. Entries with an empty pageId are skipped, uploadLevel defaults to -1, and rules are
     * kept per page in input order.
     */
    public static void setTrackRangeJson(String trackRangeJson) {
        try {
            JSONArray jsonArray = new JSONArray(trackRangeJson);
            sPageTrackRangeMap.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                String pageId = jsonObject.optString("pageId");
                if (!TextUtils.isEmpty(pageId)) {
                    String eventId = jsonObject.optString("eventId");
                    String widgetId = jsonObject.optString("widgetId");
                    int uploadLevel = jsonObject.optInt("uploadLevel", -1);
                    ArrayList<com.velvilor.analytics.bean.SPTrackItem> list = sPageTrackRangeMap.get(pageId);
                    if (list == null) {
                        list = new ArrayList<>();
                        sPageTrackRangeMap.put(pageId, list);
                    }
                    com.velvilor.analytics.bean.SPTrackItem item = new SPTrackItem(pageId, widgetId, eventId, uploadLevel);
                    list.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A null or empty string falls back to defaultConfig. Unparseable JSON leaves the previous
     * configObj in place.
     */
    public static void setTrackStrategyJson(String trackStrategyJson) {
        if (TextUtils.isEmpty(trackStrategyJson)) {
            trackStrategyJson = defaultConfig;
        }
        try {
            configObj = new JSONObject(trackStrategyJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the first rule for pageId, in input order, whose isMatchConfig accepts the
     * arguments. It returns null when the page has no rules or none match.
     */
    public static com.velvilor.analytics.bean.SPTrackItem getMatchedTrackConfig(String pageId, String widgetId, String eventId) {
        com.velvilor.analytics.bean.SPTrackItem matchItem = null;
        ArrayList<com.velvilor.analytics.bean.SPTrackItem> rangeItemList = sPageTrackRangeMap.get(pageId);
        if (rangeItemList != null) {
            Iterator<com.velvilor.analytics.bean.SPTrackItem> it = rangeItemList.iterator();
            while (true) {
                if (it.hasNext()) {
                    com.velvilor.analytics.bean.SPTrackItem item = it.next();
                    if (item.isMatchConfig(pageId, widgetId, eventId)) {
                        matchItem = item;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return matchItem;
    }


    /**
     * num selects "level"+num. columnId 0 returns numberPer, and any other columnId returns the
     * interval converted from seconds to milliseconds. Level 2 on a non-wifi network ignores
     * numberPer: it returns 0 while count is below 50 and 50 otherwise, so count 70 gives 50. An
     * unknown level throws JSONException and yields 0.
     */
    public static int getConfigs(int num, int count, int columnId) {
        try {
            if (configObj == null) {
                SPLog.d("TRACK", "获取配置--读取配置为null");
                return 0;
            }
            JSONObject config = configObj.getJSONObject("level" + num);
            String netType = SPDeviceUtil.getNetworkStateDesc();
            // Any network description other than exactly "WIFI" uses the nG settings.
            String typeKey = "WIFI".equals(netType) ? "wifi" : "nG";
            if (columnId == 0) {
                JSONObject config1 = config.getJSONObject(typeKey);
                int numberPer = config1.optInt("numberPer");
                if (num == 2 && "nG".equals(typeKey)) {
                    if (count < 50) {
                        SPLog.d("TRACK", "获取配置--table" + num + "需上送条数 = 0");
                        return 0;
                    }
                    SPLog.d("TRACK", "获取配置--table" + num + "累计阀值需上送条数 = 50");
                    return 50;
                }
                SPLog.d("TRACK", "获取配置--table" + num + "最多上送条数=" + numberPer);
                return numberPer;
            }
            JSONObject config2 = config.getJSONObject(typeKey);
            int interval = config2.optInt("interval");
            SPLog.d("TRACK", "7.---->读取配置--间隔时长： \ud83d\udd1a" + (interval * 1000));
            return interval * 1000;
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
