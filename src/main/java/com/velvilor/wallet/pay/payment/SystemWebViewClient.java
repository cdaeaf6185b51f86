/*
 * WebViewClient built from a PlatformManager and a Context. It forwards page start, page finish,
 * load errors, URL overriding, request interception and SSL errors to x with fixed numbers.
 * onReceivedSslError takes its handler as final, and the two listener classes capture such a
 * handler. alertView accepts listeners of both kinds, button labels, a canceled-on-touch-outside
 * flag and a view.
 */
package com.velvilor.wallet.pay.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velvilor.wallet.base.ActivityHelper;
import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统风格的WebClient。
 */
public class SystemWebViewClient extends WebViewClient {
    private Context mContext;
    private Map<String, String> map = new HashMap<String, String>();
    private ActivityHelper mActivityHelper;
    private PlatformManager platformManager;
    private boolean mClearHistory = false;

    public SystemWebViewClient(PlatformManager platformManager, Context mContext) {
        this.platformManager = platformManager;
        this.mContext = mContext;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
        x.v(7344, this, view, errorCode, description, failingUrl);
    }

    public void clearHistory() {
        x.v(7341, this);
    }

    @Override
    public void onPageFinished(WebView view, final String url) {
        x.v(7342, this, view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        x.v(7343, this, view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // WebView reads true as meaning this client took over the URL and will not load it, and
        // false as meaning it should load the URL normally.
        return x.z(7347, this, view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // A null result lets WebView fetch the resource itself; a non-null WebResourceResponse is
        // served in its place.
        return (WebResourceResponse) x.l(7346, this, view, url);
    }

    public void alertView(String title, String message,
                          String positButton, WPAlertDialog.onPositiveListener positiveListener,
                          String negativeButton, WPAlertDialog.onNegativeListener negativeListener,
                          boolean canceledOnTouchOutside, View webView) {
        x.v(7340, this, title, message, positButton, positiveListener, negativeButton,
                negativeListener, canceledOnTouchOutside, webView);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // WebView keeps this load waiting until proceed() or cancel() is called on the handler, so
        // every path that takes the handler must end in one of them.
        x.v(7345, this, view, handler, error);
    }

    private void addH5LoadTimeEvent() {
        x.v(7339, this);
    }
}
