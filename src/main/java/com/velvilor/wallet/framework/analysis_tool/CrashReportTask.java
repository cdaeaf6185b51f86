/*
 * Runnable that captures a listener instance and a throwable at construction and, when run, passes
 * itself to x.v with a fixed integer.
 */
package com.velvilor.wallet.framework.analysis_tool;

import com.security.inner.c8a7b1c.x;

class CrashReportTask implements Runnable
{
    final ALInterface alInterface;
    final Throwable ex;
    
    CrashReportTask(final ALInterface alInterface, final Throwable ex) {
        this.alInterface = alInterface;
        this.ex = ex;
    }
    
    @Override
    public void run() {
        x.v(1477, this);
    }
}
