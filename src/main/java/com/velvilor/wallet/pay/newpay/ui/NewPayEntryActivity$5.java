/*
 * A second Runnable bound to NewPayEntryActivity, separate from NewPayEntryActivity$1, that passes
 * itself to x.v under its own key.
 */
package com.velvilor.wallet.pay.newpay.ui;

import com.security.inner.c8a7b1c.x;

class NewPayEntryActivity$5 implements Runnable {
    final NewPayEntryActivity this$0;

    NewPayEntryActivity$5(NewPayEntryActivity newPayEntryActivity) {
        this.this$0 = newPayEntryActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        x.v(7145, this);
    }
}
