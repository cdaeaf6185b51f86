/*
 * Runnable that carries one byte array along with its outer picture callback. Its run method
 * passes itself to x.v.
 */
package com.velvilor.wallet.bankmanager.fragment;

import com.security.inner.c8a7b1c.x;

class TakeBankCardFragment$3$1 implements Runnable {
    final TakeBankCardFragment$3 this$1;
    final byte[] val$data;

    TakeBankCardFragment$3$1(TakeBankCardFragment$3 outer, byte[] data) {
        this$1 = outer;
        // Stores the reference it is given, not a copy, so later writes to that array show up
        // here.
        val$data = data;
    }

    @Override
    public void run() {
        x.v(447, this);
    }
}
