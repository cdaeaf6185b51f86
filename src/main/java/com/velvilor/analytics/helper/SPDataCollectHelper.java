/*
 * Builds JSON property objects that describe an activity, fragment or view for analytics events,
 * drawing titles, paths, ids and text from SPAutoTrackUtil. Custom per-page business properties
 * live in the activity's Intent extras under "track_page_custom_biz_prop", as a Bundle keyed by
 * screen name whose inner Bundle holds name/value pairs. addPageBizProperty writes them, and the
 * private getPageBizProperty overloads read them back into JSON. A fragment's screen name is
 * "ActivityName|FragmentName", so properties meant for a fragment must be added under that
 * combined name. The two collect methods print JSON errors and return whatever was filled so far.
 */
package com.velvilor.analytics.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velvilor.analytics.util.SPAutoTrackUtil;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SPDataCollectHelper {
    /**
     * The page hashcode put here is the same value getViewProperty falls back to for views in this
     * activity, which lets view events be tied to the page event. If the intent has no
     * track_page_reference extra or no biz properties for this screen, putting null leaves that
     * key out.
     */
    public static JSONObject collectActivityInfo(Activity activity) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("track_page_instance_hashcode", activity.hashCode());
            String activityTitle = SPAutoTrackUtil.getActivityTitle(activity);
            if (!TextUtils.isEmpty(activityTitle)) {
                properties.put("track_title", activityTitle);
            }
            properties.put("track_screen_name", activity.getClass().getSimpleName());
            properties.put("track_page_reference", activity.getIntent().getStringExtra("track_page_reference"));
            properties.put("track_page_biz_extras", getPageBizProperty(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Accepts either an AndroidX or a framework fragment as Object. Any other object gets no biz
     * extras and no title, only its hashcode and a screen name of the form "null|ClassName".
     */
    public static JSONObject collectFragmentInfo(Object fragment) {
        Activity activity;
        JSONObject properties = new JSONObject();
        try {
            if (fragment instanceof Fragment) {
                properties.put("track_page_biz_extras", getPageBizProperty((Fragment) fragment));
                activity = ((Fragment) fragment).getActivity();
            } else if (!(fragment instanceof android.app.Fragment)) {
                activity = null;
            } else {
                properties.put("track_page_biz_extras", getPageBizProperty((android.app.Fragment) fragment));
                activity = ((android.app.Fragment) fragment).getActivity();
            }
            properties.put("track_page_instance_hashcode", fragment.hashCode());
            properties.put("track_screen_name", getFragmentScreenName(fragment));
            if (activity != null) {
                String activityTitle = SPAutoTrackUtil.getActivityTitle(activity);
                if (!TextUtils.isEmpty(activityTitle)) {
                    properties.put("track_title", activityTitle);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * Unlike the collect methods, this throws JSONException to the caller. Only errors while
     * reading the view's text content are caught locally.
     */
    public static JSONObject getViewProperty(View view) throws JSONException {
        JSONObject properties = new JSONObject();
        Activity activityFromView = SPAutoTrackUtil.getActivityFromView(view);
        String viewPath = SPAutoTrackUtil.getViewPath(view);
        if (!TextUtils.isEmpty(viewPath)) {
            properties.put("track_element_viewpath", viewPath);
        }
        String screen_name = SPAutoTrackUtil.getScreenNameFromView(activityFromView, view);
        if (!TextUtils.isEmpty(screen_name)) {
            properties.put("track_screen_name", screen_name);
        }
        String idString = SPAutoTrackUtil.getViewId(view);
        if (!TextUtils.isEmpty(idString)) {
            properties.put("track_element_id", idString);
        }
        properties.put("track_element_type", view.getClass().getSimpleName());
        try {
            if (view instanceof ViewGroup) {
                StringBuilder stringBuilder = new StringBuilder();
                String viewContent = SPAutoTrackUtil.traverseView(stringBuilder, (ViewGroup) view);
                if (!TextUtils.isEmpty(viewContent)) {
                    // drop the trailing separator
                    properties.put("track_element_content", viewContent.substring(0, viewContent.length() - 1));
                }
            } else {
                CharSequence viewText = SPAutoTrackUtil.traverseViewOnly(view);
                if (!TextUtils.isEmpty(viewText)) {
                    properties.put("track_element_content", viewText.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A negative position means the view has no list position, so the key is left out.
        int position = SPAutoTrackUtil.getViewPosition(view);
        if (position >= 0) {
            properties.put("track_element_position", position);
        }
        // Extra properties attached to the view under this tag key are combined with the collected
        // ones through mergeJSONObject.
        JSONObject tagProperties = (JSONObject) view.getTag(2147482647);
        if (tagProperties != null) {
            SPAutoTrackUtil.mergeJSONObject(tagProperties, properties);
        }
        // A page hashcode stored on the view under this tag takes precedence. Otherwise the
        // hosting activity's hashCode is used, matching track_page_instance_hashcode from
        // collectActivityInfo.
        Integer pageHashcode = (Integer) view.getTag(2147482644);
        if (pageHashcode == null) {
            pageHashcode = Integer.valueOf(activityFromView.hashCode());
        }
        properties.put("track_page_instance_hashcode", pageHashcode.intValue());
        return properties;
    }

    /**
     * Does nothing unless the activity is non-null and all three strings are non-empty. It reuses
     * the existing map Bundle from the extras or creates one, then gets or creates the inner
     * Bundle for screenName and puts the pair. Example: ("MainActivity", "tab", "home") yields
     * track_page_custom_biz_prop → {MainActivity → {tab: home}}. Adding the same name again
     * overwrites its value.
     */
    public static void addPageBizProperty(Activity activity, String screenName, String name, String value) {
        if (activity == null || TextUtils.isEmpty(screenName) || TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
            return;
        }
        Intent intent = activity.getIntent();
        Bundle pageBizPropsMap = null;
        Bundle bundleExtras = intent.getExtras();
        if (bundleExtras != null) {
            pageBizPropsMap = bundleExtras.getBundle("track_page_custom_biz_prop");
        }
        if (pageBizPropsMap == null) {
            pageBizPropsMap = new Bundle();
        }
        Bundle pageBizProps = pageBizPropsMap.getBundle(screenName);
        if (pageBizProps == null) {
            pageBizProps = new Bundle();
            pageBizPropsMap.putBundle(screenName, pageBizProps);
        }
        pageBizProps.putCharSequence(name, value);
        // Putting the map back into the intent is what stores the update, including a newly
        // created map.
        intent.putExtra("track_page_custom_biz_prop", pageBizPropsMap);
    }

    /**
     * Example: HomeFragment hosted in MainActivity gives "MainActivity|HomeFragment". A null
     * fragment returns null.
     */
    public static String getFragmentScreenName(Object fragment) {
        if (fragment != null) {
            String class_name = fragment.getClass().getSimpleName();
            String activityName = null;
            if (fragment instanceof Fragment) {
                activityName = ((Fragment) fragment).getActivity().getClass().getSimpleName();
            } else if (fragment instanceof android.app.Fragment) {
                activityName = ((android.app.Fragment) fragment).getActivity().getClass().getSimpleName();
            }
            return String.format(Locale.CHINA, "%s|%s", activityName, class_name);
        }
        return null;
    }

    private static JSONObject getPageBizProperty(android.app.Fragment fragment) {
        return getPageBizProperty(getFragmentScreenName(fragment), fragment.getActivity().getIntent());
    }

    private static JSONObject getPageBizProperty(Fragment fragment) {
        return getPageBizProperty(getFragmentScreenName(fragment), fragment.getActivity().getIntent());
    }

    private static JSONObject getPageBizProperty(Activity activity) {
        return getPageBizProperty(activity.getClass().getSimpleName(), activity.getIntent());
    }

    /**
     * Returns null at the first missing link: an empty screen name, no intent, no extras, no map
     * Bundle, or no Bundle for this screen. Otherwise each stored key is copied with its string
     * value, and a key that fails to put is skipped.
     */
    private static JSONObject getPageBizProperty(String screen_name, Intent pageIntent) {
        Bundle bundleExtras;
        Bundle pageBizPropsMap;
        Bundle pageBizProps;
        if (TextUtils.isEmpty(screen_name) || pageIntent == null || (bundleExtras = pageIntent.getExtras()) == null || (pageBizPropsMap = bundleExtras.getBundle("track_page_custom_biz_prop")) == null || (pageBizProps = pageBizPropsMap.getBundle(screen_name)) == null) {
            return null;
        }
        JSONObject bizObj = new JSONObject();
        for (String key : pageBizProps.keySet()) {
            try {
                bizObj.put(key, pageBizProps.getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bizObj;
    }
}
