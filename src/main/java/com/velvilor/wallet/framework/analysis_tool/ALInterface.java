/*
 * Crash listener plus static hooks for pause, resume and location. Each method is one call to x.v
 * with a fixed integer: the instance methods pass the instance itself, and the static ones pass
 * only their arguments.
 */
package com.velvilor.wallet.framework.analysis_tool;

import android.content.Context;

import com.velvilor.wallet.framework.analysis_tool.crash.ALCrashCatcher;
import com.velvilor.wallet.framework.analysis_tool.crash.ALCrashListener;
import com.security.inner.c8a7b1c.x;

public class ALInterface implements ALCrashListener
{
    private static final String TAG;
    private Context mContext;
    ALCrashCatcher alCrashCatcher;
    
    static {
        TAG = ALInterface.class.getSimpleName();
    }
    
    /**
     * Each instance gets its own ALCrashCatcher, and mContext starts as null instead of taking a
     * constructor argument.
     */
    public ALInterface() {
        this.mContext = null;
        this.alCrashCatcher = new ALCrashCatcher();
    }
    
    public static void onPause(final Context context, final String s) {
        x.v(1479, context, s);
    }
    
    public static void onResume(final Context context, final String s) {
        x.v(1480, context, s);
    }
    
    public static void setLocation(final Context context, final String s, final String s2) {
        x.v(1481, context, s, s2);
    }
    
    @Override
    public void catcherCrash(final Throwable t) {
        x.v(1482, this, t);
    }
    
    public void init(final Context context) {
        x.v(1483, this, context);
    }
}
