/*
 * Negative-button listener for an alert dialog that keeps one web view client and a right-button
 * label, and hands each click to x.v with the code 307 and itself.
 */
package com.velvilor.wallet.bizbase.hybrid;

import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.security.inner.e463f08.x;

class AlertNegativeListener implements SPAlertDialog.onNegativeListener {
    final SPHybridFragment.BaseHybridWebViewClient client;
    final String rightText;

    AlertNegativeListener(SPHybridFragment.BaseHybridWebViewClient client, String rightText) {
        this.client = client;
        this.rightText = rightText;
    }

    @Override
    public void onNegative() {
        x.v(307, this);
    }
}
