// SKELETON-A10
package com.velvilor.imageloader;

public class SPImageDiskLruCache {
}
