/*
 * Both maps are guarded by the instance's own lock. Each public method gathers what it needs under
 * that lock and calls subscriber methods only after releasing it, so a handler may itself
 * register, unregister or post. Delivery runs through postToSubscription, which picks the thread
 * from the ThreadMode, then invokeSubscriber, which skips subscriptions that unregister has
 * deactivated.
 */
package com.velvilor.wallet.framework.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The wallet's own event bus. register finds the subscriber's @Subscribe methods (public, one
 * parameter, in its class and super classes); post calls every registered method whose parameter
 * type the event is an instance of, on the thread its ThreadMode asks for. postSticky also keeps
 * the event, and a sticky subscriber registering later gets the kept event of its type at once.
 */
public class EventBus {
    /**
     * Volatile so the double-checked lazy creation in getDefault hands other threads a fully built
     * instance.
     */
    private static volatile EventBus defaultInstance;

    private final Map<Object, List<Subscription>> subscriptionsBySubscriber = new HashMap<>();
    /**
     * Holds one event per exact runtime class; a later postSticky of the same class replaces the
     * earlier one.
     */
    private final Map<Class<?>, Object> stickyEvents = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs BACKGROUND and ASYNC deliveries, reusing idle threads and making new ones when none is
     * free.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public void register(Object subscriber) {
        List<Subscription> subscriptions = new ArrayList<>();
        // Walks up the hierarchy, so base classes' subscriber methods count too; the scan stops at
        // the first platform class.
        for (Class<?> clazz = subscriber.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            String name = clazz.getName();
            if (name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                break;
            }
            for (Method method : clazz.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null) {
                    continue;
                }
                Class<?>[] parameterTypes = method.getParameterTypes();
                // One bad annotated method fails the whole register call before anything is
                // stored.
                if (parameterTypes.length != 1 || !Modifier.isPublic(method.getModifiers())) {
                    throw new EventBusException("@Subscribe method " + name + "." + method.getName()
                            + " must be public and have exactly one parameter");
                }
                subscriptions.add(new Subscription(subscriber, new SubscriberMethod(method, parameterTypes[0],
                        subscribe.threadMode(), subscribe.sticky())));
            }
        }
        List<Object> sticky = new ArrayList<>();
        synchronized (this) {
            // Registering the same subscriber twice throws instead of doubling its deliveries.
            if (subscriptionsBySubscriber.containsKey(subscriber)) {
                throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered");
            }
            subscriptionsBySubscriber.put(subscriber, subscriptions);
            for (Subscription subscription : subscriptions) {
                if (subscription.subscriberMethod.sticky) {
                    // isAssignableFrom lets a sticky method for a base type receive kept events of
                    // every subtype; a method taking Object gets all of them.
                    for (Map.Entry<Class<?>, Object> entry : stickyEvents.entrySet()) {
                        if (subscription.subscriberMethod.eventType.isAssignableFrom(entry.getKey())) {
                            // Subscription and event are stored as flat pairs, in that order, and
                            // delivered only after the lock is released.
                            sticky.add(subscription);
                            sticky.add(entry.getValue());
                        }
                    }
                }
            }
        }
        for (int i = 0; i < sticky.size(); i += 2) {
            postToSubscription((Subscription) sticky.get(i), sticky.get(i + 1));
        }
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscriptionsBySubscriber.containsKey(subscriber);
    }

    public void unregister(Object subscriber) {
        List<Subscription> subscriptions;
        synchronized (this) {
            subscriptions = subscriptionsBySubscriber.remove(subscriber);
        }
        if (subscriptions != null) {
            for (Subscription subscription : subscriptions) {
                // Deliveries already queued on the main handler or the executor check this flag
                // and are dropped.
                subscription.active = false;
            }
        }
    }

    public void post(Object event) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (List<Subscription> subscriptions : subscriptionsBySubscriber.values()) {
                for (Subscription subscription : subscriptions) {
                    // isInstance also matches super types of the event; delivery order across
                    // subscribers follows the HashMap and is not defined.
                    if (subscription.subscriberMethod.eventType.isInstance(event)) {
                        targets.add(subscription);
                    }
                }
            }
        }
        for (Subscription subscription : targets) {
            postToSubscription(subscription, event);
        }
    }

    public void postSticky(Object event) {
        synchronized (this) {
            // Kept before posting, so a sticky subscriber that registers during this post still
            // gets it.
            stickyEvents.put(event.getClass(), event);
        }
        post(event);
    }

    /**
     * Returns null when nothing is kept under exactly that class; an event kept under a subclass
     * stays.
     */
    public synchronized <T> T removeStickyEvent(Class<T> eventType) {
        return eventType.cast(stickyEvents.remove(eventType));
    }

    private void postToSubscription(final Subscription subscription, final Object event) {
        // Checked per delivery: MAIN and BACKGROUND run inline only when already on the matching
        // kind of thread.
        boolean mainThread = Looper.myLooper() == Looper.getMainLooper();
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                invokeSubscriber(subscription, event);
            }
        };
        switch (subscription.subscriberMethod.threadMode) {
            case MAIN:
                if (mainThread) {
                    delivery.run();
                } else {
                    mainHandler.post(delivery);
                }
                break;
            case BACKGROUND:
                if (mainThread) {
                    executor.execute(delivery);
                } else {
                    delivery.run();
                }
                break;
            case ASYNC:
                executor.execute(delivery);
                break;
            default:
                delivery.run();
        }
    }

    void invokeSubscriber(Subscription subscription, Object event) {
        if (!subscription.active) {
            return;
        }
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            // The handler's own exception is unwrapped; inline it leaves post or register,
            // otherwise it is thrown on the main or executor thread.
            throw new EventBusException("Invoking subscriber failed", e.getCause());
        } catch (IllegalAccessException e) {
            throw new EventBusException(e);
        }
    }
}
