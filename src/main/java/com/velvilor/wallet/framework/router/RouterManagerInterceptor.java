/*
 * Interceptor tied to one RouterManager. intercept takes an IntentWrapper and returns a boolean.
 */
package com.velvilor.wallet.framework.router;

import com.security.inner.c8a7b1c.x;

class RouterManagerInterceptor implements Interceptor {

    final RouterManager manager;

    RouterManagerInterceptor(RouterManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean intercept(IntentWrapper mIntent) {
        return x.z( 3745, this, mIntent);
    }
}
