/*
 * Scroll callback for SPCustomWebView bound to one fragment; each onScroll passes the two int
 * values l and t with code 298 and this listener to x.v.
 */
package com.velvilor.wallet.bizbase.hybrid;

import com.velvilor.browser.view.SPCustomWebView;
import com.security.inner.e463f08.x;

class SPHybridFragmentScrollListener implements SPCustomWebView.OnScrollChangedCallback {
    final SPHybridFragment fragment;

    SPHybridFragmentScrollListener(SPHybridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScroll(int l, int t) {
        x.v(298, this, l, t);
    }
}
