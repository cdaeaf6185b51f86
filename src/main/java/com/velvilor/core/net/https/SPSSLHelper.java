// SKELETON-A10
package com.velvilor.core.net.https;

public class SPSSLHelper {
}
