/*
 * Runnable that stores its HomeActivity in this$0 and, when run, makes a single x.v call with
 * this.
 */
package com.velvilor.wallet.home.activity;

import com.security.inner.c8a7b1c.x;

class HomeActivity$12 implements Runnable {

    final com.velvilor.wallet.home.activity.HomeActivity this$0;

    HomeActivity$12(com.velvilor.wallet.home.activity.HomeActivity activity) {

        super();

        this$0 = activity;
    }

    @Override
    public void run() {
        x.v(5017, this);
    }
}
