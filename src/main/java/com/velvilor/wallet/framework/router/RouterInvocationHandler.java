/*
 * InvocationHandler bound to one LiteRouter and one Context, both fixed at construction. Each call
 * it handles arrives as the proxy, the Method and its arguments.
 */
package com.velvilor.wallet.framework.router;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class RouterInvocationHandler implements InvocationHandler {

    final LiteRouter router;
    final Context context;

    RouterInvocationHandler(LiteRouter router, Context context) {
        this.router = router;
        this.context = context;
    }


    /**
     * For no-argument methods such as toDeposit, java.lang.reflect.Proxy passes null rather than
     * an empty array as objects.
     */
    @Override
    public Object invoke(Object o, Method method, Object... objects) throws Throwable {
        return x.l( 3737, this, o, method, objects);
    }
}
