/*
 * Negative-button listener for the two-button alert: it reports the captured label to the page
 * under ALERT, using the fragment's current HybridWebViewClient.
 */
package com.velvilor.wallet.hybrid;

import com.velvilor.wallet.framework.widget.WPAlertDialog;

class HybridFragment$7 implements WPAlertDialog.onNegativeListener {
    final HybridFragment hybridFragment;
    final String rightText;

    HybridFragment$7(HybridFragment hybridFragment, String str) {
        this.hybridFragment = hybridFragment;
        this.rightText = str;
    }

    @Override
    public void onNegative() {
        HybridFragment.webViewClientOf(hybridFragment).callHandler(HybridResponse.ALERT, new String[]{rightText});
    }
}
