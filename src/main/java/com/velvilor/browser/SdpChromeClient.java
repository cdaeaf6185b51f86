// SKELETON-A10
package com.velvilor.browser;

public class SdpChromeClient {
}
