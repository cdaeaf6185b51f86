/*
 * Runnable poster that owns its own pending queue and a link to the bus, with enqueue and run both
 * handing the instance to x.
 */
package com.velvilor.wallet.framework.eventbus;

import com.security.inner.c8a7b1c.x;

/**
 * Posts events in background.
 */
class AsyncPoster implements Runnable {

    private final PendingPostQueue queue;
    private final EventBus eventBus;

    AsyncPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    public void enqueue(Subscription subscription, Object event) {
        x.v(2173, this, subscription, event);
    }

    @Override
    public void run() {
        x.v(2174, this);
    }

}
