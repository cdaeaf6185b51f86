/*
 * Router configured with an optional Interceptor and used to produce implementations of annotated
 * service interfaces. An instance comes from createRouter or from Builder.build, with
 * Builder.interceptor setting the hook. create takes the interface Class and a Context.
 * loadIntentWrapper takes a Context, the invoked Method and its arguments, the same inputs
 * IntentWrapper.Builder's constructor accepts.
 */
package com.velvilor.wallet.framework.router;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

import java.lang.reflect.Method;

public final class LiteRouter {
    /**
     * Stays null when the no-argument constructor is used.
     */
    private Interceptor interceptor;

    private LiteRouter(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    private LiteRouter() {

    }

    public static LiteRouter createRouter() {
        return (LiteRouter) x.l( 3742);
    }

    private IntentWrapper loadIntentWrapper(Context context, Method method, Object... args) {
        return (IntentWrapper) x.l( 3743, this, context, method, args);
    }

    public static final class Builder {

        private Interceptor interceptor;

        public Builder() {

        }

        public LiteRouter build() {
            return (LiteRouter) x.l( 3738, this);
        }

        public Builder interceptor(Interceptor interceptor) {
            return (Builder) x.l( 3739, this, interceptor);
        }
    }

    public <T> T create(final Class<T> service, final Context context) {
        return (T) x.l( 3744, this, service, context);
    }
}
