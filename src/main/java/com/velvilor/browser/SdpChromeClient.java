package com.velvilor.browser;

import android.webkit.WebChromeClient;

/**
 * The wallet browser's chrome client (its page title and file choosing are handled by the packed
 * SPHybridFragment).
 */
public class SdpChromeClient extends WebChromeClient {
}
