/*
 * Thin wrappers around the default EventBus, which delivers posted Event objects to registered
 * subscribers.
 */
package com.wellera.lvzhou.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's access to the default EventBus.
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // The check makes a second register call harmless; EventBus itself rejects a duplicate
        // registration.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
