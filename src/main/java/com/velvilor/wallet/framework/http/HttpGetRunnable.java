/*
 * Runnable holding a URL and a Context in final fields set by the constructor. Its run method
 * hands the whole object to x.v.
 */
package com.velvilor.wallet.framework.http;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

class HttpGetRunnable implements Runnable {

    HttpGetRunnable(String url, Context context) {
        val$url = url;
        val$context = context;
    }

    final String val$url;
    final Context val$context;
    @Override
    public void run() {
        x.v(2256, this);
    }
    }
