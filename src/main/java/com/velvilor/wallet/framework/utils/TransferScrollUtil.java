/*
 * Keeps a space height and the application Context, and exposes keyboard-visibility, scrolling and
 * bottom-spacer methods. Each of them forwards this and its arguments to x with a fixed integer.
 * The Runnables and listeners in this package capture an instance of this class alongside views
 * and ints.
 */
package com.velvilor.wallet.framework.utils;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.velvilor.wallet.framework.widget.virtualkeyboard.VirtualKeyboardView;
import com.security.inner.c8a7b1c.x;

public class TransferScrollUtil {
    private int     mSpaceHeight;
    private Context mContext;
    private final int DELAY_TIME = 300;


    public TransferScrollUtil(Context context) {
        // The application Context is kept rather than the given one, so no Activity is held by
        // this object; a null context throws NullPointerException here.
        mContext = context.getApplicationContext();
    }

    /**
     * Package-private and static, taking the instance explicitly so other classes in this package
     * can call it; it forwards both arguments to x.v.
     */
    static void access$000(TransferScrollUtil util, View view) {
        x.v(4268, util, view);
    }

    private void setBottomSpace(View view) {
        x.v(4269, this, view);
    }

    public int getSpaceHeight() {
        return x.i(4270, this);
    }

    public void listenerVirtualKeyboardVisible(VirtualKeyboardView virtualKey, ScrollView scrollView, int posFrom) {
        x.v(4271, this, virtualKey, scrollView, posFrom);
    }

    public void listenerVirtualKeyboardVisible(VirtualKeyboardView virtualKey, ScrollView scrollView, final int posFrom, final View bottomSpace) {
        x.v(4272, this, virtualKey, scrollView, posFrom, bottomSpace);
    }

    public void scrollToPosition(final ScrollView scrollView, final int position) {
        x.v(4273, this, scrollView, position);
    }

    public void setBottomSpace(View bottomSpace, int space) {
        x.v(4274, this, bottomSpace, space);
    }

    public void setSpaceHeight() {
        x.v(4275, this);
    }

    public void setSpaceHeight(int mSpaceHeight) {
        x.v(4276, this, mSpaceHeight);
    }
}
