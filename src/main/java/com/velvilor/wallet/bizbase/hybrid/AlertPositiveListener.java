/*
 * Positive-button listener for an alert dialog that keeps one web view client and a left-button
 * label, and hands each click to x.v with the code 306 and itself.
 */
package com.velvilor.wallet.bizbase.hybrid;

import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.security.inner.e463f08.x;

class AlertPositiveListener implements SPAlertDialog.onPositiveListener {
    final SPHybridFragment.BaseHybridWebViewClient client;
    final String leftText;

    AlertPositiveListener(SPHybridFragment.BaseHybridWebViewClient client, String leftText) {
        this.client = client;
        this.leftText = leftText;
    }

    @Override
    public void onPositive() {
        x.v(306, this);
    }
}
