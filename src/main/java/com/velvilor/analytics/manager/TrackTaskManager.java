// SKELETON-A10
package com.velvilor.analytics.manager;

public class TrackTaskManager {
}
