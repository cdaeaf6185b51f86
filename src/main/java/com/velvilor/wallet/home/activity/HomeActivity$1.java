/*
 * Implements SdpCallBack for a HomeActivity kept in this$0. onSuccess and onFail each call x.v
 * with this, using a different id for success than for failure.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.home.SdpCallBack;
import com.security.inner.c8a7b1c.x;

class HomeActivity$1 implements SdpCallBack {
    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$1(com.velvilor.wallet.home.activity.HomeActivity activity) {

        super();

        this.this$0 = activity;
    }

    @Override
    public void onSuccess() {
        x.v(5031, this);
    }

    @Override
    public void onFail() {
        x.v(5030, this);
    }
}
