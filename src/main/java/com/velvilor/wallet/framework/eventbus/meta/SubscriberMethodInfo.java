package com.velvilor.wallet.framework.eventbus.meta;

import com.velvilor.wallet.framework.eventbus.ThreadMode;

/** Name, event type and thread mode of one subscriber method in an index. */
public class SubscriberMethodInfo {
    final String methodName;
    final ThreadMode threadMode;
    final Class<?> eventType;
    final boolean sticky;

    public SubscriberMethodInfo(String methodName, Class<?> eventType, ThreadMode threadMode, boolean sticky) {
        this.methodName = methodName;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.sticky = sticky;
    }
}
