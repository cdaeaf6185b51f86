/*
 * Runnable built with a TransferScrollUtil, a ScrollView and an int position, and run passes the
 * whole object to x.v, so those three fields are its only input.
 */
package com.velvilor.wallet.framework.utils;

import android.widget.ScrollView;

import com.security.inner.c8a7b1c.x;

class TransferScrollUtil$1 implements Runnable{
    final TransferScrollUtil this$0;
    final ScrollView val$scrollView;
    final int val$position;

    TransferScrollUtil$1(TransferScrollUtil transferscrollutil, ScrollView scrollview, int i)
    {
        this.this$0 = transferscrollutil;
        this.val$scrollView = scrollview;
        this.val$position = i;

    }

    public void run()
    {
        int i4264 = 4264;
        x.v(i4264, this);
    }
}
