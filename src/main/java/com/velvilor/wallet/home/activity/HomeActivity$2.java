/*
 * KeyCodeListener.KeyFun handler for a HomeActivity. longHome, home and recent each call x.v with
 * this and nothing else, so the three keys are told apart only by their ids.
 */
package com.velvilor.wallet.home.activity;

import com.velvilor.wallet.home.manager.KeyCodeListener;
import com.security.inner.c8a7b1c.x;

class HomeActivity$2 implements KeyCodeListener.KeyFun {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$2(com.velvilor.wallet.home.activity.HomeActivity activity) {

        super();

        this$0 = activity;
    }

    @Override
    public void longHome() {
        x.v(5040, this);
    }

    @Override
    public void home() {
        x.v(5039, this);
    }

    @Override
    public void recent() {
        x.v(5041, this);
    }
}
