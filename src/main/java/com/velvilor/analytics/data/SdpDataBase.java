// SKELETON-A10
package com.velvilor.analytics.data;

public class SdpDataBase {
}
