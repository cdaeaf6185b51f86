/*
 * Background Runnable that keeps its own pending queue and the owning bus, with enqueue and run
 * both going through x.
 */
package com.velvilor.wallet.framework.eventbus;

import com.security.inner.c8a7b1c.x;

/**
 * Posts events in background.
 */
final class BackgroundPoster implements Runnable {

    private final PendingPostQueue queue;
    private final EventBus eventBus;

    /**
     * Volatile, so a write on one thread is seen by other threads without locking.
     */
    private volatile boolean executorRunning;

    BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    public void enqueue(Subscription subscription, Object event) {
        x.v(2175, this, subscription, event);
    }


    @Override
    public void run() {
        x.v(2176, this);
    }

}
