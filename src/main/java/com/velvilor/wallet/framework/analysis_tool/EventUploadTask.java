/*
 * Runnable that captures a context, a string, a raw Map and an int, the same four kinds of value
 * addEvent takes. When run, it passes itself, and with it these final fields, to x.v with a fixed
 * integer.
 */
package com.velvilor.wallet.framework.analysis_tool;

import android.content.Context;

import com.security.inner.c8a7b1c.x;

import java.util.Map;

final class EventUploadTask implements Runnable
{
    final Context context;
    final String eventId;
    final Map map;
    final int uploadLevel;
    
    EventUploadTask(final Context context, final String eventId, final Map map, final int uploadLevel) {
        this.context = context;
        this.eventId = eventId;
        this.map = map;
        this.uploadLevel = uploadLevel;
    }
    
    @Override
    public void run() {
        x.v(1484, this);
    }
}
