package com.velvilor.wallet.hybrid.jsbridge;

import android.webkit.WebView;

import com.velvilor.browser.SPWVJBWebViewClient;

/**
 * The old hybrid page's name for the browser's JavaScript bridge (its WVJBHandler and
 * WVJBResponseCallback are the bridge's).
 */
public class WVJBWebViewClient extends SPWVJBWebViewClient {
    public WVJBWebViewClient(WebView webView) {
        super(webView);
    }

    public WVJBWebViewClient(WebView webView, WVJBHandler handler) {
        super(webView, handler);
    }
}
