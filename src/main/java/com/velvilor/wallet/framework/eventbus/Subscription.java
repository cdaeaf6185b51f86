package com.velvilor.wallet.framework.eventbus;

/** A registered subscriber together with one of its subscriber methods. */
final class Subscription {
    final Object subscriber;
    final SubscriberMethod subscriberMethod;
    /** Cleared by unregister, so an event already queued for it is not delivered. */
    volatile boolean active = true;

    Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
    }
}
