/*
 * Negative-button listener that keeps the SslErrorHandler of one SSL error together with the web
 * view client; onNegative hands itself to x.v under code 303, so the handler travels in its field.
 */
package com.velvilor.wallet.bizbase.hybrid;

import android.webkit.SslErrorHandler;

import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.security.inner.e463f08.x;

class SslCancelListener implements SPAlertDialog.onNegativeListener {
    final SPHybridFragment.BaseHybridWebViewClient client;
    final SslErrorHandler handler;

    SslCancelListener(SPHybridFragment.BaseHybridWebViewClient client, SslErrorHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onNegative() {
        x.v(303, this);
    }
}
