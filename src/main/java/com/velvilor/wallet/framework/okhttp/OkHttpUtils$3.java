/*
 * A Runnable that holds what a success report needs (owner, app callback, result object, Call and
 * id), matching the parameters of OkHttpUtils.sendSuccessResultCallback. When run, it hands itself
 * to x.v.
 */
package com.velvilor.wallet.framework.okhttp;

import com.velvilor.wallet.framework.okhttp.callback.Callback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class OkHttpUtils$3 implements Runnable {
    final  OkHttpUtils this$0;
    final  int val$id;
    final  Call val$call;
    final  Object val$object;
    final  Callback val$callback;

    /**
     * Takes callback before object, the reverse of sendSuccessResultCallback's parameter order, so
     * values must be rearranged when passing them on.
     */
    OkHttpUtils$3(final OkHttpUtils okhttputils,final Callback callbackn,final Object object,final Call call,final int id){
        this$0 = okhttputils;
        this.val$callback=callbackn;
        this.val$call=call;
        this.val$object=object;
        this.val$id=id;
    }
    @Override
    public void run() {
        x.v(2399, this);
    }

}
