/*
 * Thread subclass created with a PayDetailsResultFragment$3 instance, which it keeps in this$1;
 * its run forwards itself to x.v.
 */
package com.velvilor.wallet.pay.fragment;

import com.security.inner.c8a7b1c.x;

 class PayDetailsResultFragment$3$1 extends Thread {
    final /* synthetic */ PayDetailsResultFragment$3 this$1;

    PayDetailsResultFragment$3$1(PayDetailsResultFragment$3 outer) {
        this.this$1 = outer;
    }

    /**
     * This runs on a new thread only when the thread is started with start(); calling run()
     * directly executes it on the caller's thread.
     */
    public void run() {
        x.v(6889, this);
    }
}
