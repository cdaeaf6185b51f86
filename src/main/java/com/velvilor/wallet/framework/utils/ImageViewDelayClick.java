/*
 * Keeps a view weakly and forwards delay and the Runnable entry point run to x. Both pass this, so
 * they act on the same object.
 */
package com.velvilor.wallet.framework.utils;

import android.view.View;

import com.security.inner.c8a7b1c.x;

import java.lang.ref.WeakReference;

/**
 * @Description:延迟改变ImageView的点击效果
 */
public class ImageViewDelayClick implements Runnable {
    private static final int DELAY = 500;
    /**
     * Being a WeakReference, it does not keep the view reachable, and get() may return null once
     * the view is collected.
     */
    private WeakReference<View> mImageViewRef;

    public ImageViewDelayClick(View view) {
        this.mImageViewRef = new WeakReference<View>(view);
    }

    public void delay() {
        x.v(4026, this);
    }

    @Override
    public void run() {
        x.v(4027, this);
    }
}
