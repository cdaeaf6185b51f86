package com.velvilor.analytics.manager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Hands events to the analytics store on its worker thread: addTrackEvent(level, event) stores
 * the event and starts the level's upload; addTrackEvent(level) only restarts the upload (after a
 * network change or on request).
 */
public final class SPTrackDataApi {
    private static SPTrackDataApi sInstance;
    private final Context mContext;

    private SPTrackDataApi(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized SPTrackDataApi sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new SPTrackDataApi(context);
        }
        return sInstance;
    }

    public void addTrackEvent(final int level, final JSONObject event) {
        TrackTaskManager.getInstance().addTrackEventTask(new Runnable() {
            @Override
            public void run() {
                SPTrackMessages.getInstance(mContext).enqueueEventMessage(level, event);
            }
        });
    }

    public void addTrackEvent(final int level) {
        TrackTaskManager.getInstance().addTrackEventTask(new Runnable() {
            @Override
            public void run() {
                SPTrackMessages.getInstance(mContext).enqueueEventMessage(level);
            }
        });
    }
}
