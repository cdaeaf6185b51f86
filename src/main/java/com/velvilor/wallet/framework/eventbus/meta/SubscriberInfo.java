package com.velvilor.wallet.framework.eventbus.meta;

import com.velvilor.wallet.framework.eventbus.SubscriberMethod;

/** The subscriber methods of one class, as an index provides them. */
public interface SubscriberInfo {
    Class<?> getSubscriberClass();

    SubscriberMethod[] getSubscriberMethods();
}
