/*
 * Runnable holding only its HomeActivity in this$0; when run it makes one x.v call with this.
 */
package com.velvilor.wallet.home.activity;

import com.security.inner.c8a7b1c.x;

class HomeActivity$5 implements Runnable {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$5(com.velvilor.wallet.home.activity.HomeActivity activity) {

        super();

        this$0 = activity;
    }

    @Override
    public void run() {
        x.v(5044, this);
    }
}
