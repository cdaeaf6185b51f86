// SKELETON-A10
package com.velvilor.analytics.util;

public class SPAutoTrackUtil {
}
