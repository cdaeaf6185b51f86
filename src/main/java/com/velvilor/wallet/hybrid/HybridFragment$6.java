/*
 * Positive-button listener for the two-button alert: on a tap it sends the label captured at
 * construction back to the web page through the bridge's ALERT handler.
 */
package com.velvilor.wallet.hybrid;

import com.velvilor.wallet.framework.widget.WPAlertDialog;

class HybridFragment$6 implements WPAlertDialog.onPositiveListener {
    final HybridFragment hybridFragment;
    final String leftText;

    HybridFragment$6(HybridFragment hybridFragment, String str) {
        this.hybridFragment = hybridFragment;
        this.leftText = str;
    }

    @Override
    public void onPositive() {
        HybridFragment.webViewClientOf(hybridFragment).callHandler(HybridResponse.ALERT, new String[]{leftText});
    }
}
