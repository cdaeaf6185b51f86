package com.velvilor.wallet.bizbase.moduleservices;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of running process services (pay, bind card, browser...), by service name and instance
 * key; the started activity gets both in its intent and looks its service up here.
 */
public final class SPServiceHelper {
    private static final Map<String, SparseArray<Object>> sServices = new HashMap<>();

    private SPServiceHelper() {
    }

    public static synchronized void putServiceInstance(String serviceName, int instanceKey, Object service) {
        SparseArray<Object> instances = sServices.get(serviceName);
        if (instances == null) {
            instances = new SparseArray<>();
            sServices.put(serviceName, instances);
        }
        instances.put(instanceKey, service);
    }

    public static synchronized Object getServiceInstance(String serviceName, int instanceKey) {
        SparseArray<Object> instances = sServices.get(serviceName);
        return instances == null ? null : instances.get(instanceKey);
    }

    public static synchronized boolean isServiceInstanceExist(String serviceName) {
        SparseArray<Object> instances = sServices.get(serviceName);
        return instances != null && instances.size() > 0;
    }
}
