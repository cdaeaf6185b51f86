/*
 * Pull-to-refresh listener bound to one SPHybridFragment; onRefresh takes no arguments, so x.v
 * gets only code 297 and this listener, which holds the fragment.
 */
package com.velvilor.wallet.bizbase.hybrid;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.security.inner.e463f08.x;

class SPHybridFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SPHybridFragment fragment;

    SPHybridFragmentRefreshListener(SPHybridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        x.v(297, this);
    }
}
