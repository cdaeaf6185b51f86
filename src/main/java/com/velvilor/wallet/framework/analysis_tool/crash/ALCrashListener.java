package com.velvilor.wallet.framework.analysis_tool.crash;

/** Hears the crashes ALCrashCatcher catches. */
public interface ALCrashListener {
    void catcherCrash(Throwable t);
}
