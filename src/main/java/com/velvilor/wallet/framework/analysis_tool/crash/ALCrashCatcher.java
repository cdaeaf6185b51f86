/*
 * Constructing it saves the current process-wide default uncaught-exception handler in
 * mDefaultHandler and installs this instance in its place. Its three methods each pass this
 * instance and their arguments to x.v.
 */
package com.velvilor.wallet.framework.analysis_tool.crash;

import com.security.inner.c8a7b1c.x;

public class ALCrashCatcher implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private ALCrashListener mListener;


    public ALCrashCatcher() {
        // This must be read before the next line; otherwise this instance would record itself as
        // the previous handler.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        x.v(1611,this,thread, throwable);

    }

    public void handleException(Throwable throwable) {
        x.v(1609,this,throwable);

    }


    public void setListener(ALCrashListener listener) {
        x.v(1610,this,listener);

    }
}
