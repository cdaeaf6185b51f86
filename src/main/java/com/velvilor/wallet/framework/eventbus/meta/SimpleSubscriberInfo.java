/*
 * Subscriber info backed by a given SubscriberMethodInfo array. The constructor passes the class
 * and the superclass flag to AbstractSubscriberInfo, with null as its second argument.
 */
package com.velvilor.wallet.framework.eventbus.meta;

import com.velvilor.wallet.framework.eventbus.SubscriberMethod;
import com.security.inner.c8a7b1c.x;

public class SimpleSubscriberInfo extends AbstractSubscriberInfo {

    private final SubscriberMethodInfo[] methodInfos;

    public SimpleSubscriberInfo(Class subscriberClass, boolean shouldCheckSuperclass, SubscriberMethodInfo[] methodInfos) {
        super(subscriberClass, null, shouldCheckSuperclass);
        this.methodInfos = methodInfos;
    }

    @Override
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        // Because the method is synchronized, callers sharing one instance run x.l one at a time.
        // The cast throws ClassCastException for any non-null result that is not a
        // SubscriberMethod array.
        return (SubscriberMethod[]) x.l(2253, this);
    }

}
