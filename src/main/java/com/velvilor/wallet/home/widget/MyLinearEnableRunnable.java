/*
 * Runnable that holds its view only through a WeakReference, so a pending run does not keep the
 * view alive. run has to allow for the reference having been cleared, when get() returns null.
 */
package com.velvilor.wallet.home.widget;

import android.view.View;

import com.security.inner.c8a7b1c.x;

import java.lang.ref.WeakReference;

public class MyLinearEnableRunnable implements Runnable {

    private static final int DELAY = 500;

    private WeakReference<View> mViewReference;

    public MyLinearEnableRunnable(View linearLayout) {
        mViewReference = new WeakReference<View>(linearLayout);
    }

    public void delay() {
        x.v(6290, this);
    }

    @Override
    public void run() {
        x.v(6291, this);
    }
}
