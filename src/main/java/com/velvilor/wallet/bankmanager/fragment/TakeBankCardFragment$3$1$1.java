/*
 * Runnable nested two levels inside TakeBankCardFragment$3, keeping TakeBankCardFragment$3$1 in
 * this$2. Its run method passes itself to x.v.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.security.inner.c8a7b1c.x;

class TakeBankCardFragment$3$1$1 implements Runnable {
    final TakeBankCardFragment$3$1 this$2;

    TakeBankCardFragment$3$1$1(TakeBankCardFragment$3$1 outer) {
        this$2 = outer;
    }

    @Override
    public void run() {
        x.v(446, this);
    }
}
