/*
 * Runnable nested inside TakeBankCardFragment$1, which it keeps in this$1. Its run method passes
 * only itself to x.v.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.security.inner.c8a7b1c.x;

class TakeBankCardFragment$1$1 implements Runnable {
    final TakeBankCardFragment$1 this$1;

    TakeBankCardFragment$1$1(TakeBankCardFragment$1 outer) {
        this$1 = outer;
    }

    @Override
    public void run() {
        x.v(443, this);
    }
}
