package com.velvilor.wallet.framework.okhttp.utils;

import com.security.inner.c8a7b1c.x;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理器。
 */
public class ThreadPoolManager {
    /**
     * ThreadPoolExecutor实例。
     */
    private final ThreadPoolExecutor executor;
    /**
     * 单例实例。
     */
    private static volatile ThreadPoolManager mInstance;

    /**
     * The queue holds 128 tasks. Threads beyond the core count start only once the queue is full.
     * When every thread is busy and 128 tasks are waiting, AbortPolicy makes execute throw
     * RejectedExecutionException.
     */
    private ThreadPoolManager() {
        // 任务阻塞队列。
        LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(128);
        // 非核心线程的超时时长，当系统中非核心线程闲置时间超过keepAliveTime之后，则会被回收。
        // 如果ThreadPoolExecutor的allowCoreThreadTimeOut属性设置为true，则该参数也表示核心线程的超时时长。
        long keepAliveTime = 300;
        // keepAliveTime的单位。
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // 核心线程数。
        int corePoolSize = Math.max(4, Math.min((Runtime.getRuntime().availableProcessors() - 1), 4));
        // 线程池最大线程数。
        int maximumPoolSize = Math.max(corePoolSize, Runtime.getRuntime().availableProcessors() * 2 + 1);
        // 为线程池创建新线程的工厂。
        ThreadFactory factory = new ThreadFactory() {

            // 线程安全的计数器。
            private final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(Runnable runnable) {
                return (Thread) x.l( 2569, this, runnable);
            }
        };
        // 任务拒绝策略，当任务太多来不及处理时，如何拒绝任务，默认为AbortPolicy，
        // 表示无法处理新任务时抛出异常。
        RejectedExecutionHandler rejectHandler = new ThreadPoolExecutor.AbortPolicy();
        // corePoolSize is always 4, since min(n - 1, 4) never exceeds 4. maximumPoolSize is 2n +
        // 1, so 8 processors give 17. The executor rejects a maximum below the core count, so the
        // maximum is raised to the core count when needed (1 processor gives 2 + 1 = 3, raised to 4).
        // allowCoreThreadTimeOut(true) requires keepAliveTime above zero, and 300 s meets that.
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime,
                timeUnit, workQueue, factory, rejectHandler);
        // ThreadTimeOut设置为true，表示核心线程闲置时间超过keepAliveTime后也会被回收，
        // 默认情况下为false。
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * 获取线程池管理器单例。
     */
    public static ThreadPoolManager getInstance() {
        // mInstance is volatile, so other threads see a published instance fully constructed.
        return (ThreadPoolManager) x.l( 2570);
    }

    /**
     * 线程池连接真正的执行者，调用线程池对象的execute方法执行任务。
     */
    public void execute(Runnable runnable) {
        x.v(2571, this, runnable);
    }

    /**
     * 提交线程，获取可以终止线程的Future对象。
     */
    public Future<?> submit(Runnable runnable) {
        return (Future) x.l( 2576, this, runnable);
    }

    /**
     * 提交线程，获取可以终止线程的Future对象。
     */
    public <T> Future<T> submit(Runnable runnable, T result) {
        return (Future) x.l( 2577, this, runnable, result);
    }

    /**
     * 提交排队任务，返回Future对象。
     */
    public <T> Future<T> submit(Callable<T> callable) {
        return (Future) x.l( 2578, this, callable);
    }

    /*** 从线程池中移除排队任务。 */
    public void remove(Runnable runnable) {
        x.v(2574, this, runnable);
    }

    /**
     * 关闭线程池。
     */
    public void shutDown() {
        x.v(2575, this);
    }

    /**
     * 判断线程池是否已关闭。
     */
    public boolean isShutDown() {
        return x.z(2572, this);
    }

    /**
     * 判断当前线程池是否处于终止状态。
     */
    public boolean isTerminated() {
        return x.z(2573, this);
    }
}
