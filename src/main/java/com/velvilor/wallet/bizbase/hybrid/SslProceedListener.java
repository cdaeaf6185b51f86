/*
 * Positive-button listener for an SSL error that keeps the client, the SslErrorHandler and the
 * WebView that reported the error. onPositive passes only itself to x.v under code 302, so all
 * three values travel as fields.
 */
package com.velvilor.wallet.bizbase.hybrid;

import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.security.inner.e463f08.x;

class SslProceedListener implements SPAlertDialog.onPositiveListener {
    final SPHybridFragment.BaseHybridWebViewClient client;
    final SslErrorHandler handler;
    final WebView view;

    SslProceedListener(SPHybridFragment.BaseHybridWebViewClient client, SslErrorHandler handler, WebView view) {
        this.client = client;
        this.handler = handler;
        this.view = view;
    }

    @Override
    public void onPositive() {
        x.v(302, this);
    }
}
