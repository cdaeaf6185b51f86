/*
 * WPAlertDialog positive-button listener for a HomeActivity kept in this$0; onPositive takes no
 * arguments and calls x.v with this alone.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.framework.widget.WPAlertDialog;
import com.security.inner.c8a7b1c.x;

class HomeActivity$16 implements WPAlertDialog.onPositiveListener {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$16(com.velvilor.wallet.home.activity.HomeActivity activity) {

        super();

        this$0 = activity;
    }

    @Override
    public void onPositive() {
        x.v(5023, this);
    }
}
