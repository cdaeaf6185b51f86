/*
 * Singleton whose getRouter returns an IRouterIntentService for a given Context, with createRouter
 * supplying a LiteRouter.
 */
package com.velvilor.wallet.framework.router;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

public class RouterManager {
    /**
     * Created during class initialisation, which the JVM runs once under its own lock.
     */
    private static RouterManager instance = new RouterManager();

    private RouterManager() {
    }

    private LiteRouter createRouter() {
        return (LiteRouter) x.l( 3746, this);
    }

    public static RouterManager newInstance() {
        return (RouterManager) x.l( 3747);
    }

    public IRouterIntentService getRouter(Context context) {
        return (IRouterIntentService) x.l( 3748, this, context);
    }
}
