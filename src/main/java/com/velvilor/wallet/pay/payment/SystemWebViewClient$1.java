/*
 * Positive-button listener that keeps the SystemWebViewClient and the SslErrorHandler from an SSL
 * error callback; onPositive passes itself to x.v with a fixed number. The failed load stays
 * pending until proceed() or cancel() is called on that handler.
 */
package com.velvilor.wallet.pay.payment;

import android.webkit.SslErrorHandler;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class SystemWebViewClient$1 implements WPAlertDialog.onPositiveListener {
    final /* synthetic */ SystemWebViewClient this$0;
    final /* synthetic */ SslErrorHandler val$handler;

    SystemWebViewClient$1(SystemWebViewClient systemWebViewClient, SslErrorHandler sslErrorHandler) {
        this.this$0 = systemWebViewClient;
        this.val$handler = sslErrorHandler;
    }

    public void onPositive() {
        x.v(7337, this);
    }
}
