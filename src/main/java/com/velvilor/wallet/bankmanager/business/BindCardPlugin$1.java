/*
 * A Runnable that holds one BindCardPlugin in this$0; run passes the Runnable itself to x.v.
 */
package com.velvilor.wallet.bankmanager.business;

import com.security.inner.c8a7b1c.x;

class BindCardPlugin$1 implements Runnable {
    final BindCardPlugin this$0;

    BindCardPlugin$1(BindCardPlugin plugin) {
        this.this$0 = plugin;
    }

    @Override
    public void run() {
        x.v(252, this);
    }
}
