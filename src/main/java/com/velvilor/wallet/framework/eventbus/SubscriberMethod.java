/*
 * Holds what EventBus.register read from one annotated method, so post can match and dispatch
 * events without reading the annotation again.
 */
package com.velvilor.wallet.framework.eventbus;

import java.lang.reflect.Method;

/** One @Subscribe method of a subscriber class. */
public class SubscriberMethod {
    final Method method;
    final ThreadMode threadMode;
    final Class<?> eventType;
    final boolean sticky;

    public SubscriberMethod(Method method, Class<?> eventType, ThreadMode threadMode, boolean sticky) {
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.sticky = sticky;
    }
}
