/*
 * Runnable holding a TransferScrollUtil and one bottom-space View from its constructor, and run
 * passes the object itself to x.v.
 */
package com.velvilor.wallet.framework.utils;

import android.view.View;

import com.security.inner.c8a7b1c.x;

class TransferScrollUtil$4 implements Runnable {
    final TransferScrollUtil this$0;
    final View val$bottomSpace;

    TransferScrollUtil$4(TransferScrollUtil transferscrollutil, View view) {
        this.this$0 = transferscrollutil;
        this.val$bottomSpace = view;
    }

    public void run() {
        int i4267 = 4267;
        x.v(i4267, this);
    }
}
