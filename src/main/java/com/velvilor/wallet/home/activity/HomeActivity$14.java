/*
 * Runnable built from an activity and an isLoginState flag fixed at construction; run hands only
 * this to x.v, so the flag travels as a field.
 */
package com.velvilor.wallet.home.activity;

import com.security.inner.c8a7b1c.x;

class HomeActivity$14 implements Runnable {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    final boolean val$isLoginState;

    HomeActivity$14(com.velvilor.wallet.home.activity.HomeActivity activity, boolean isLoginState) {

        super();

        this$0 = activity;

        val$isLoginState = isLoginState;

    }

    @Override
    public void run() {
        x.v(5020, this);
    }
}
