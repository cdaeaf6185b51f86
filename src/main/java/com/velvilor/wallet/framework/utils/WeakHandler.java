/*
 * Wraps a Handler bound to the main looper. The callback constructor reaches the callback only
 * through a WeakReference, so a message that arrives after the callback is collected is reported
 * as not handled. Posting and removing runnables go straight to the inner handler.
 */
package com.velvilor.wallet.framework.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its callback weakly, so a pending message does not keep a
 * finished screen alive.
 */
public class WeakHandler {
    private final Handler mHandler;

    public WeakHandler() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public WeakHandler(Handler.Callback callback) {
        final WeakReference<Handler.Callback> callbackRef = new WeakReference<>(callback);
        mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Handler.Callback target = callbackRef.get();
                // Once the callback has been collected this returns false, meaning the message
                // counts as unhandled.
                return target != null && target.handleMessage(msg);
            }
        });
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return mHandler.postDelayed(r, delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        mHandler.removeCallbacks(r);
    }

    public void removeCallbacksAndMessages(Object token) {
        mHandler.removeCallbacksAndMessages(token);
    }
}
