package com.velvilor.wallet.framework.eventbus.meta;

/** Basic API an index for subscriber information needs to implement. */
public interface SubscriberInfoIndex {
    /**
     * Maps a subscriber class to its info; what an unlisted class yields is up to the
     * implementation.
     */
    SubscriberInfo getSubscriberInfo(Class<?> subscriberClass);
}
