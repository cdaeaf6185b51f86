package com.velvilor.analytics.api;

/**
 * Where the analytics events are uploaded; settings the host (or a test) may point elsewhere.
 */
public final class SPTrackConstant {
    public static String TRACK_SERVER_URL_PROD = "https://track.example/collect";
    public static String TRACK_SERVER_URL_TEST = "https://track-test.example/collect";

    private SPTrackConstant() {
    }
}
