package com.velvilor.wallet.home.iface;

import android.view.View;

/**
 * Clicks on the cells of a home grid; the cell's view is passed, its position is the list's to find.
 */
public interface SPRecyclerViewItemClickListener {
    void onItemClickListener(View v);

    void onItemLongClickListener(View v);
}
