/*
 * A Runnable that holds what a failure report needs (owner, app callback, Call, exception and id),
 * matching the parameters of OkHttpUtils.sendFailResultCallback. When run, it hands itself to x.v.
 */
package com.velvilor.wallet.framework.okhttp;

import com.velvilor.wallet.framework.okhttp.callback.Callback;
import com.security.inner.c8a7b1c.x;

import okhttp3.Call;

class OkHttpUtils$2 implements Runnable
{

    final  Callback val$callback;
    final  Exception val$e;
    final  Call val$call;
    final  int val$id;
    final  OkHttpUtils this$0;

    /**
     * Argument order is owner, callback, call, exception, id, which differs from the field order
     * above; callers must follow this constructor's order.
     */
    OkHttpUtils$2(final OkHttpUtils okhttputils,final Callback callBack,final Call call,final Exception e, final int id){
        this$0 = okhttputils;
        this.val$callback=callBack;
        this.val$call=call;
        this.val$e=e;
        this.val$id=id;
    }
    @Override
    public void run() {
        x.v(2398, this);
    }
}
