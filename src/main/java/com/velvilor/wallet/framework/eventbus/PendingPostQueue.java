/*
 * Queue of PendingPost items tracked by head and tail fields, with every operation synchronized on
 * the queue itself.
 */
package com.velvilor.wallet.framework.eventbus;

import com.security.inner.c8a7b1c.x;

final class PendingPostQueue {
    private PendingPost head;
    private PendingPost tail;


    synchronized void enqueue(PendingPost pendingPost) {
        x.v(2224, this, pendingPost);
    }

    synchronized PendingPost poll() {
        return (PendingPost) x.l(2225, this);
    }

    /**
     * Declares InterruptedException, so callers must handle an interrupt that happens while this
     * runs.
     */
    synchronized PendingPost poll(int maxMillisToWait) throws InterruptedException {
        return (PendingPost) x.l(2226, this, maxMillisToWait);
    }
}
