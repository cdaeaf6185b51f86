/*
 * Click listener for one grid cell. The constructor fixes the adapter, SubApp, icon URL, view
 * holder and position from the moment the cell was bound, so a later click uses those values even
 * if the holder has since been reused. Each click passes itself and the view to x.v.
 */
package com.velvilor.wallet.home.adapter;

import android.view.View;

import com.velvilor.wallet.common.bean.SubApp;
import com.security.inner.c8a7b1c.x;

class HomeGridAdapter$1 implements View.OnClickListener {
    final HomeGridAdapter this$0;
    final String val$finalIconUrl;
    final com.velvilor.wallet.home.adapter.HomeGridAdapter.Viewholder val$finalHolder;
    final int val$position;
    final SubApp val$subApp;

    /**
     * The parameter order (adapter, SubApp, icon URL, holder, position) differs from the order the
     * fields are declared, so callers must follow this order.
     */
    HomeGridAdapter$1(HomeGridAdapter homegridadapter, SubApp subapp, String iconUrl,
            com.velvilor.wallet.home.adapter.HomeGridAdapter.Viewholder viewholder, int position) {
        this$0 = homegridadapter;
        val$subApp = subapp;
        val$finalIconUrl = iconUrl;
        val$finalHolder = viewholder;
        val$position = position;
    }

    @Override
    public void onClick(View view) {
    	x.v(5272, this, view);
    }
}
