// SKELETON-A10
package com.velvilor.analytics.api;

public class SPTrackConstant {
}
