package com.example.analysislibrary.http;

/**
 * The analysis library's name for the wallet's SPSSLHelper.
 */
public class SPSSLHelper extends com.velvilor.core.net.https.SPSSLHelper {
}
