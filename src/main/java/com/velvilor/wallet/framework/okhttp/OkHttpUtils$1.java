/*
 * Adapts okhttp3's Callback to the app's own callback type. It keeps the owning OkHttpUtils, the
 * app callback and an integer request id. Both onFailure and onResponse forward their Call and
 * IOException or Response to x.v, along with the adapter itself.
 */
package com.velvilor.wallet.framework.okhttp;

import com.security.inner.c8a7b1c.x;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class OkHttpUtils$1 implements Callback {
    final  OkHttpUtils this$0;


    /**
     * Written with its full name because its simple name, Callback, clashes with the imported
     * okhttp3.Callback.
     */
    final  com.velvilor.wallet.framework.okhttp.callback.Callback val$finalCallback ;
    final  int val$id ;
    /**
     * All three fields are final and set once here, so one instance serves a single callback and
     * id pair.
     */
    OkHttpUtils$1(OkHttpUtils okhttputils, com.velvilor.wallet.framework.okhttp.callback.Callback callback,int id) {
        this$0 = okhttputils;
        val$finalCallback=callback;
        val$id=id;

    }

    @Override
    public void onFailure(Call call, IOException e) {
        x.v(2396, this, call, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        x.v(2397, this, call, response);
    }
}
