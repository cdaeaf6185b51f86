/*
 * Makes a view clickable again 500 ms after delay() is called. It holds the view weakly, so the
 * posted runnable does not keep the view alive. If the view has been collected, both delay and run
 * do nothing.
 */
package com.velvilor.wallet.framework.widget;

import android.view.View;

import java.lang.ref.WeakReference;

public class SPViewDelayRunnable implements Runnable {

    private static final int DELAY = 500;
    private WeakReference<View> mViewRef;

    SPViewDelayRunnable(View view) {
        mViewRef = new WeakReference<>(view);
    }

    void delay() {
        View view = mViewRef.get();
        if (view == null) {
            return;
        }
        view.postDelayed(this, DELAY);
    }

    @Override
    public void run() {
        View view = mViewRef.get();
        if (view == null) {
            return;
        }
        if (!view.isClickable()) {
            view.setClickable(true);
        }
    }
}
