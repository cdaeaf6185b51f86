/*
 * Each call gathers the properties of a view or fragment through SPDataCollectHelper and passes
 * them to SPTrackDataAssembly. A fragment's page view is recorded only when the fragment is
 * showing: resume and setUserVisibleHint require it to be both unhidden and hinted visible, while
 * onHiddenChanged records whenever it becomes unhidden. View creation is recorded for every
 * fragment, whether shown or not.
 */
package com.velvilor.analytics.api.auto;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.velvilor.analytics.helper.SPDataCollectHelper;
import com.velvilor.analytics.helper.SPTrackDataAssembly;
import com.velvilor.analytics.util.SPAutoTrackUtil;

import org.json.JSONException;

/**
 * The tracking calls the wallet's screens make: clicks (views and list items), and a fragment
 * page appearing (view created, resumed, shown, made visible). Nothing is recorded until
 * SPTrackApi.initTrack has run.
 */
public final class SPAutoTrackApi {
    private SPAutoTrackApi() {
    }

    public static void trackViewOnClick(View view) {
        // Views whose context chain holds no Activity, such as views inflated with the application
        // context, are skipped, so their clicks are never recorded.
        if (view == null || SPAutoTrackUtil.getActivityFromView(view) == null) {
            return;
        }
        try {
            SPTrackDataAssembly.trackViewOnClick(SPDataCollectHelper.getViewProperty(view));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The list and the position are unused here; the item's own view is tracked like any other
     * click.
     */
    public static void trackListView(AdapterView<?> parent, View view, int position) {
        trackViewOnClick(view);
    }

    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
        SPTrackDataAssembly.trackFragmentViewCreated(SPDataCollectHelper.collectFragmentInfo(fragment));
    }

    public static void trackFragmentResume(Object fragment) {
        if (isFragmentShown(fragment)) {
            SPTrackDataAssembly.trackFragmentAppViewScreen(SPDataCollectHelper.collectFragmentInfo(fragment));
        }
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
        if (isVisibleToUser && isFragmentShown(fragment)) {
            SPTrackDataAssembly.trackFragmentAppViewScreen(SPDataCollectHelper.collectFragmentInfo(fragment));
        }
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
        // No visible-hint check is made here, so a fragment that is unhidden while its hint is
        // false still records a page view.
        if (!hidden) {
            SPTrackDataAssembly.trackFragmentAppViewScreen(SPDataCollectHelper.collectFragmentInfo(fragment));
        }
    }

    /** A page leaving records nothing. */
    public static void trackFragmentDestroy(Object fragment) {
    }

    private static boolean isFragmentShown(Object fragment) {
        if (fragment instanceof android.app.Fragment) {
            android.app.Fragment f = (android.app.Fragment) fragment;
            return !f.isHidden() && f.getUserVisibleHint();
        }
        if (fragment instanceof androidx.fragment.app.Fragment) {
            androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) fragment;
            return !f.isHidden() && f.getUserVisibleHint();
        }
        // Any other object, null included, is treated as not shown.
        return false;
    }
}
