/*
 * Passes the swipe-refresh gesture to the fragment's private doSwipeRefreshing through the static
 * refreshBySwipe accessor.
 */
package com.velvilor.wallet.hybrid;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class HybridFragment$2 implements SwipeRefreshLayout.OnRefreshListener {
    final HybridFragment hybridFragment;

    HybridFragment$2(HybridFragment hybridFragment) {
        this.hybridFragment = hybridFragment;
    }

    @Override
    public void onRefresh() {
        HybridFragment.refreshBySwipe(hybridFragment);
    }
}
