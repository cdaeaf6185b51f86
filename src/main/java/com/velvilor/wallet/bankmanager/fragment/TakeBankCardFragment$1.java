/*
 * Runnable bound to a TakeBankCardFragment through this$0. Its run method passes itself to x.v,
 * and TakeBankCardFragment$1$1 keeps an instance of it.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.security.inner.c8a7b1c.x;

class TakeBankCardFragment$1 implements Runnable {
    final TakeBankCardFragment this$0;

    TakeBankCardFragment$1(TakeBankCardFragment fragment) {
        this$0 = fragment;
    }

    @Override
    public void run() {
        x.v(444, this);
    }
}
