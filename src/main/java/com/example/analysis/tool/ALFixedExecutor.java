/*
 * Runs background work on a shared four-thread pool that is recreated on demand after shutdown. It
 * offers fire-and-forget, blocking, Callable and ten-second time-limited submission. Every submit
 * path goes through pool(), so a call made after shutdown() gets a fresh pool instead of a
 * rejection.
 */
package com.example.analysis.tool;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ALFixedExecutor {
    /**
     * Weakly held scheduled futures that shutdown() cancels and then clears; weak references let a
     * finished future be collected while it is still listed.
     */
    private static List<WeakReference<ScheduledFuture<?>>> mQueue = new ArrayList<WeakReference<ScheduledFuture<?>>>();
    private static ExecutorService SCHEDULE_EXECUTE = Executors.newFixedThreadPool(4);
    private static final Object POOL_LOCK = new Object();
    private static final long TIME_OUT = 10;

    public static int excutorNum = 0;

    /**
     * Cancels listed futures without interrupting running ones, stops new work, then waits at most
     * TIME_OUT seconds; an interrupt during the wait is only logged.
     */
    public static void shutdown() {
        for (WeakReference<ScheduledFuture<?>> wr : mQueue) {
            ScheduledFuture<?> future = wr.get();
            if (null != future) {
                future.cancel(false);
            }
        }
        mQueue.clear();
        if (!SCHEDULE_EXECUTE.isShutdown()) {
            SCHEDULE_EXECUTE.shutdown();
        }
        try {
            SCHEDULE_EXECUTE.awaitTermination(TIME_OUT, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            ALogger.w(e.getLocalizedMessage());
        }
    }
    // 线程池已关闭时重新创建
    private static ExecutorService pool() {
        // The lock stops two callers that both see a shut-down pool from each creating a
        // replacement.
        synchronized (POOL_LOCK) {
            if(SCHEDULE_EXECUTE.isShutdown()){
                SCHEDULE_EXECUTE = Executors.newFixedThreadPool(4);
            }
            return SCHEDULE_EXECUTE;
        }
    }

    public static void execute(Runnable mTask) {
        pool().execute( mTask);
    }

    public static boolean isTerminated(){
        // Reads the field directly rather than through pool(), so after shutdown() it does not
        // create a new pool and can report true.
        return SCHEDULE_EXECUTE.isTerminated();
    }

    public static Object submit(Runnable mTask){
        Future<?> future = pool().submit( mTask );
        try {
            // Blocks until the task ends; a Runnable's Future yields null, so this returns null
            // both on success and on failure, and failures are only logged.
            return future.get();
        } catch (InterruptedException e) {
            ALogger.w(e.getLocalizedMessage());
        } catch (ExecutionException e) {
            ALogger.w(e.getLocalizedMessage());
        }
        return null;
    }

    public static Future<String> submitCallable(Callable<String> mTask){
        return pool().submit( mTask );
    }

    /**
     * Synchronized on the class, so concurrent callers wait for each other; on timeout the task is
     * not cancelled and keeps running in the pool.
     */
    public static synchronized void executeTimeout(Runnable mTask) {
        Future<?> future = pool().submit(mTask);
        try {
            // TIME_OUT秒超时,
            future.get(TIME_OUT, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            ALogger.w(e.getLocalizedMessage());
        } catch (ExecutionException e) {
            ALogger.w(e.getLocalizedMessage());
        } catch (TimeoutException e) {
            ALogger.w(e.getLocalizedMessage());
        }
    }
}
