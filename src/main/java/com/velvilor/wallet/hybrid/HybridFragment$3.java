/*
 * Ties pull-to-refresh to scroll position: the swipe layout is enabled only when the second scroll
 * argument is 0 and disabled for any other value.
 */
package com.velvilor.wallet.hybrid;

class HybridFragment$3 implements CustomWebView.OnScrollChangedCallback {
    final HybridFragment hybridFragment;

    HybridFragment$3(HybridFragment hybridFragment) {
        this.hybridFragment = hybridFragment;
    }

    @Override
    public void onScroll(int l, int t) {
        if (t == 0) {
            HybridFragment.swipeOf(hybridFragment).setEnabled(true);
        } else {
            HybridFragment.swipeOf(hybridFragment).setEnabled(false);
        }
    }
}
