/*
 * Runnable that captures one request's parameter and header maps, URL, Context, encryption flag,
 * callback and target class in final fields. Its run method passes itself to x.v.
 */
package com.velvilor.wallet.framework.http;

import android.content.Context;

import com.velvilor.wallet.framework.http.callback.ModelCallback;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;

class HttpRequestRunnable implements Runnable{

    HttpRequestRunnable(HashMap params, HashMap headers, String url, Context context, boolean isEncrypt,
        ModelCallback listener, Class mClass) {
        val$params = params;
        val$headers = headers;
        val$url = url;
        val$context = context;
        val$isEncrypt = isEncrypt;
        val$listener = listener;
        val$mClass = mClass;
    }

    /**
     * The maps are stored by reference, not copied. Any change the caller makes to them before run
     * executes is therefore seen through these fields.
     */
    final HashMap val$params;
    final HashMap val$headers;
    final String val$url;
    final Context val$context;
    final boolean val$isEncrypt;
    final ModelCallback val$listener;
    final Class val$mClass;

    @Override
    public void run() {
        x.v(2255, this);
    }
}
