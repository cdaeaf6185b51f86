/*
 * One fixed pool of three threads, shared by the image loader and created when the class loads.
 */
package com.velvilor.imageloader;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

/** The image loader's worker threads. */
final class SPImageThreadPoolExecutor {
    /**
     * The cast holds because newFixedThreadPool builds a ThreadPoolExecutor.
     */
    private static final ThreadPoolExecutor sExecutor = (ThreadPoolExecutor) Executors.newFixedThreadPool(3);

    private SPImageThreadPoolExecutor() {
    }

    static ThreadPoolExecutor getInstance() {
        return sExecutor;
    }
}
