/*
 * Scroll listener for the task in HomeActivity$26. Each scroll change calls statInScreen on the
 * AdvertImageView from access$3700, but only while access$3600 returns true; the coordinates are
 * ignored.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.framework.widget.ObservableScrollView;
import com.velvilor.wallet.framework.widget.ScrollViewListener;

class HomeActivity$26$1 implements ScrollViewListener {


    final com.velvilor.wallet.home.activity.HomeActivity$26 this$1;

    HomeActivity$26$1(com.velvilor.wallet.home.activity.HomeActivity$26 task) {

        super();

        this$1 = task;
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
        if (HomeActivity.access$3600(this$1.this$0)) {
            HomeActivity.access$3700(this$1.this$0).statInScreen();
        }
    }
}
