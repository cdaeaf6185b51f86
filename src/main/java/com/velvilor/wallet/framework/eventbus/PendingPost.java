package com.velvilor.wallet.framework.eventbus;

/** An event waiting in a PendingPostQueue for its subscription. */
final class PendingPost {
    Object event;
    Subscription subscription;
    PendingPost next;

    PendingPost(Object event, Subscription subscription) {
        this.event = event;
        this.subscription = subscription;
    }
}
