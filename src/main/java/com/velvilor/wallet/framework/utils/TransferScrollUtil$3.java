/*
 * Keyboard-visibility listener that captures a bottom-space View, an int height, a ScrollView and
 * the owning TransferScrollUtil. visible hands this object and keyboardHeight to x.v.
 */
package com.velvilor.wallet.framework.utils;

import android.view.View;
import android.widget.ScrollView;

import com.velvilor.wallet.framework.widget.virtualkeyboard.VirtualKeyboardView;
import com.security.inner.c8a7b1c.x;

class TransferScrollUtil$3
        implements VirtualKeyboardView.ListenerVirtualKeyboardShow {
    final TransferScrollUtil this$0;
    final View       val$bottomSpace;
    final int        val$height;
    final ScrollView val$scrollView;

    /**
     * The order here is View, int, ScrollView, which differs from the sibling listener, so callers
     * must match it.
     */
    TransferScrollUtil$3(TransferScrollUtil transferscrollutil, View view, int i, ScrollView scrollview) {
        this.this$0 = transferscrollutil;
        this.val$bottomSpace = view;
        this.val$height = i;
        this.val$scrollView = scrollview;
    }

    public void visible(int keyboardHeight) {
        int i4266 = 4266;
        x.v(i4266, this, keyboardHeight);
    }
}
