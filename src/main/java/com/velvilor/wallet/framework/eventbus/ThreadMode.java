package com.velvilor.wallet.framework.eventbus;

/**
 * Where a subscriber method is called: on the posting thread, on the main thread, off the main
 * thread (in the posting thread when that is already a background one), or always on its own.
 */
public enum ThreadMode {
    POSTING,
    MAIN,
    BACKGROUND,
    ASYNC
}
