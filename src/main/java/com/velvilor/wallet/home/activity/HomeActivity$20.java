/*
 * HomeAdvertPopupWindow callback whose only event, onLoadSuccess, calls x.v with this, with the
 * owning HomeActivity kept in this$0.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.home.widget.HomeAdvertPopupWindow;
import com.security.inner.c8a7b1c.x;

class HomeActivity$20 implements HomeAdvertPopupWindow.OnCallbackListener {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$20(com.velvilor.wallet.home.activity.HomeActivity activity) {

        super();

        this$0 = activity;
    }

    @Override
    public void onLoadSuccess() {
        x.v(5032, this);
    }
}
