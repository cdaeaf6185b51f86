package com.velvilor.wallet.home.iface;

import android.view.View;

/**
 * A click on a home entry: the view, the entry's data, which home view sent it (its TAG) and the
 * entry's position.
 */
public interface SPHomeClickListener {
    void onClick(View view, Object object, String type, int itemPosition);
}
