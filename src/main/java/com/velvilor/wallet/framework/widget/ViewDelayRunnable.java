/*
 * Debounces taps on one view: doOnclick disables the view and posts this runnable to enable it
 * again 500 ms later. The view is held only weakly, so a pending post does not keep it alive.
 */
package com.velvilor.wallet.framework.widget;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewDelayRunnable implements Runnable {

    private WeakReference<View> mViewRef;
    private static final int DELAY = 500;

    ViewDelayRunnable(View view) {
        mViewRef = new WeakReference<View>(view);
    }

    /**
     * A tap: the view is disabled now and enabled again after the delay.
     */
    void doOnclick() {
        View view = mViewRef.get();
        if (view != null) {
            view.setEnabled(false);
            delay();
        }
    }

    void delay() {

        View view = mViewRef.get();
        if (view != null) {
            view.postDelayed(this, DELAY);
        }
    }

    @Override
    public void run() {
        // If the view has been collected in the meantime, the callback does nothing.
        View view = mViewRef.get();
        if (view != null) {
            view.setEnabled(true);
        }
    }
}
