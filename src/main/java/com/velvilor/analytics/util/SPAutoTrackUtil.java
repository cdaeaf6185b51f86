package com.velvilor.analytics.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * What the automatic tracking reads from views and pages: the page a view is on, its id name, its
 * path in the view tree, its texts and its position in a list.
 */
public final class SPAutoTrackUtil {
    private SPAutoTrackUtil() {
    }

    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static String getActivityTitle(Activity activity) {
        CharSequence title = activity.getTitle();
        return title == null ? null : title.toString();
    }

    /** The simple class name of the view's page. */
    public static String getScreenNameFromView(Activity activity, View view) {
        return activity == null ? null : activity.getClass().getSimpleName();
    }

    /** The view's id name ("wifipay_pay_btn"), or null for a view without an id. */
    public static String getViewId(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The classes from the root down to the view, each with its index in its parent ("LinearLayout[0]/Button[2]"). */
    public static String getViewPath(View view) {
        StringBuilder path = new StringBuilder();
        View current = view;
        while (current != null) {
            ViewParent parent = current.getParent();
            String step = current.getClass().getSimpleName();
            if (parent instanceof ViewGroup) {
                step += "[" + ((ViewGroup) parent).indexOfChild(current) + "]";
            }
            path.insert(0, path.length() == 0 ? step : step + "/");
            current = parent instanceof View ? (View) parent : null;
        }
        return path.toString();
    }

    /** The view's position when it is an item of a list, else -1. */
    public static int getViewPosition(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof AdapterView) {
            return ((AdapterView<?>) parent).getPositionForView(view);
        }
        return -1;
    }

    /** Copies the source's keys into the destination. */
    public static void mergeJSONObject(JSONObject source, JSONObject dest) {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                dest.put(key, source.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** The texts in the group, each followed by "-". */
    public static String traverseView(StringBuilder builder, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (child instanceof ViewGroup) {
                traverseView(builder, (ViewGroup) child);
            } else {
                CharSequence text = traverseViewOnly(child);
                if (!TextUtils.isEmpty(text)) {
                    builder.append(text).append('-');
                }
            }
        }
        return builder.toString();
    }

    public static CharSequence traverseViewOnly(View view) {
        return view instanceof TextView ? ((TextView) view).getText() : null;
    }
}
