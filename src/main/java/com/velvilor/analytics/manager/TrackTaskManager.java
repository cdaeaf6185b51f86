package com.velvilor.analytics.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The analytics worker: one thread that stores and uploads events in order.
 */
public final class TrackTaskManager {
    private static final TrackTaskManager sINSTANCE = new TrackTaskManager();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    private TrackTaskManager() {
    }

    public static TrackTaskManager getInstance() {
        return sINSTANCE;
    }

    public void addTrackEventTask(Runnable task) {
        mExecutor.execute(task);
    }
}
