// SKELETON-A10
package com.velvilor.analytics.api.auto;

public class SPAutoTrackApi {
}
