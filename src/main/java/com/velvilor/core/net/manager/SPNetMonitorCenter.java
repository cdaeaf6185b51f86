/*
 * Process-wide registry that maps request keys to lists of monitors. Callers register a monitor
 * for one or more keys, and reportSuccess or reportFail with a key notifies every monitor listed
 * under it, in registration order. unregisterMonitor removes a monitor under every key. All data
 * lives in one static HashMap that none of these methods lock.
 */
package com.velvilor.core.net.manager;

import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SPNetMonitorCenter {
    private static Map<String, List<SPIRequestMonitor>> sRequestMonitorMap = new HashMap();
    private static SPNetMonitorCenter sINSTANCE;

    /**
     * Creates the single instance on the first call under a class lock; the instance holds no
     * state of its own.
     */
    public static SPNetMonitorCenter getInstance() {
        if(sINSTANCE == null) {
            synchronized(SPNetMonitorCenter.class) {
                if(sINSTANCE == null) {
                    sINSTANCE = new SPNetMonitorCenter();
                }
            }
        }

        return sINSTANCE;
    }

    public void reportSuccess(Object result, String requestKey) {
        // A key with no registered monitors is ignored silently.
        List monitorList = (List)sRequestMonitorMap.get(requestKey);
        if(monitorList != null) {
            Iterator iterator = monitorList.iterator();

            while(iterator.hasNext()) {
                SPIRequestMonitor monitor = (SPIRequestMonitor)iterator.next();
                monitor.onRequestSuccess(result, requestKey);
            }
        }

    }

    public void reportFail(SPError error, String requestKey) {
        List monitorList = (List)sRequestMonitorMap.get(requestKey);
        if(monitorList != null) {
            Iterator iterator = monitorList.iterator();

            while(iterator.hasNext()) {
                SPIRequestMonitor monitor = (SPIRequestMonitor)iterator.next();
                monitor.onRequestFail(error, requestKey);
            }
        }

    }

    public void registerMonitor(SPIRequestMonitor monitor, List<String> requestKeys) {
        Iterator iterator = requestKeys.iterator();

        while(iterator.hasNext()) {
            String key = (String)iterator.next();
            // The single-key overload skips null or empty keys, while a null list throws
            // NullPointerException here.
            this.registerMonitor(monitor, key);
        }

    }

    public void registerMonitor(SPIRequestMonitor monitor, String requestKey) {
        if(monitor != null && !TextUtils.isEmpty(requestKey)) {
            List monitorList = (List)sRequestMonitorMap.get(requestKey);
            if(monitorList == null) {
                monitorList = new ArrayList();
                sRequestMonitorMap.put(requestKey, monitorList);
            }

            ((List)monitorList).add(monitor);
        }

    }

    public void unregisterMonitor(SPIRequestMonitor monitor) {
        if(monitor != null) {
            Iterator iterator = sRequestMonitorMap.values().iterator();

            while(iterator.hasNext()) {
                List monitorList = (List)iterator.next();
                // List.remove drops only the first match, so one call removes one registration per
                // key, and lists left empty stay in the map.
                monitorList.remove(monitor);
            }
        }

    }
}
