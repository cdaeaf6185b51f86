/*
 * Chooses a runtime platform once, while the class initialises, and get exposes it; callers then
 * use defaultCallbackExecutor or execute to run callbacks. The nested Android subclass overrides
 * defaultCallbackExecutor. Its MainThreadExecutor holds a Handler built on the main Looper, the
 * thread Android UI work has to run on.
 */
package com.velvilor.wallet.framework.okhttp.utils;

import android.os.Handler;
import android.os.Looper;

import com.security.inner.c8a7b1c.x;

import java.util.concurrent.Executor;

public class Platform {
    static class Android extends Platform {
        @Override
        public Executor defaultCallbackExecutor() {
            return (Executor) x.l( 2568, this);
        }

        /**
         * 主线程执行者，用于将回调切换到主线程。
         */
        static class MainThreadExecutor implements Executor {
            /**
             * Built from Looper.getMainLooper(), so the handler is bound to the main thread
             * whichever thread constructs the executor.
             */
            private final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void execute(Runnable r) {
                x.v(2563, this, r);
            }
        }
    }

    /**
     * 运行平台实例。
     */
    private static final Platform PLATFORM = findPlatform();

    /**
     * 寻找运行平台。
     *
     * @return 运行平台。
     */
    private static Platform findPlatform() {
        return (Platform) x.l( 2564);
    }

    /**
     * 获取运行平台。
     *
     * @return 运行平台。
     */
    public static Platform get() {
        return (Platform) x.l( 2565);
    }

    /**
     * 获取默认回调执行者的方法。
     *
     * @return 默认回调执行者。
     */
    public Executor defaultCallbackExecutor() {
        return (Executor) x.l( 2566, this);
    }

    /**
     * 线程池切换到UI线程的方法。
     *
     * @param runnable 待切换到UI线程执行的线程。
     */
    public void execute(Runnable runnable) {
        x.v(2567, this, runnable);
    }
}
