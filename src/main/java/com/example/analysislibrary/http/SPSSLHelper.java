// SKELETON-A10
package com.example.analysislibrary.http;

public class SPSSLHelper {
}
