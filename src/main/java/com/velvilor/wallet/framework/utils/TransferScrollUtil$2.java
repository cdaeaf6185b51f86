/*
 * Keyboard-visibility listener that captures a TransferScrollUtil, a VirtualKeyboardView, a
 * ScrollView and an int height at construction. visible passes this object together with the
 * reported keyboardHeight to x.v, so the captured values plus that height are all it works from.
 */
package com.velvilor.wallet.framework.utils;

import android.widget.ScrollView;

import com.velvilor.wallet.framework.widget.virtualkeyboard.VirtualKeyboardView;
import com.security.inner.c8a7b1c.x;

class TransferScrollUtil$2
        implements VirtualKeyboardView.ListenerVirtualKeyboardShow {
    final TransferScrollUtil this$0;
    final VirtualKeyboardView val$keyboardView;
    final ScrollView     val$scrollView;
    final int            val$height;

    TransferScrollUtil$2(TransferScrollUtil transferscrollutil, VirtualKeyboardView virtualkeyboardview, ScrollView scrollview, int i) {
        this.this$0 = transferscrollutil;
        this.val$keyboardView = virtualkeyboardview;
        this.val$scrollView = scrollview;
        this.val$height = i;
    }

    public void visible(int keyboardHeight) {
        int i4265 = 4265;
        x.v(i4265, this, keyboardHeight);
    }
}
