/*
 * FACTORY gives each OkHttp call its own listener, so the start time kept in mStartNanos belongs
 * to that one call only.
 */
package com.velvilor.wallet.framework.okhttp;

import com.velvilor.core.appertizers.SPLog;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * Logs when each call of the old OkHttpUtils client starts and ends, with its duration.
 */
public class PrintingEventListener extends EventListener {
    public static final EventListener.Factory FACTORY = new EventListener.Factory() {
        @Override
        public EventListener create(Call call) {
            return new PrintingEventListener();
        }
    };

    private long mStartNanos;

    @Override
    public void callStart(Call call) {
        mStartNanos = System.nanoTime();
        SPLog.d("OKHTTP", "start " + call.request().url());
    }

    @Override
    public void callEnd(Call call) {
        // Nanoseconds are divided by 1,000,000 and truncated, so 2,499,999 ns logs as 2ms.
        SPLog.d("OKHTTP", "end " + call.request().url() + " " + (System.nanoTime() - mStartNanos) / 1000000 + "ms");
    }
}
