package com.velvilor.core.other;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The wallet's worker threads: execute runs a task off the main thread; the inner executor is the
 * one the wallet's own AsyncTasks run on.
 */
public final class SPThreadPoolManager {
    private static final SPThreadPoolManager sINSTANCE = new SPThreadPoolManager();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private SPThreadPoolManager() {
    }

    public static SPThreadPoolManager getInstance() {
        return sINSTANCE;
    }

    public void execute(Runnable task) {
        mExecutor.execute(task);
    }

    public Executor getInnerExecutor() {
        return mExecutor;
    }
}
