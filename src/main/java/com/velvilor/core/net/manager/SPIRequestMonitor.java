package com.velvilor.core.net.manager;

import com.velvilor.core.appertizers.SPError;

/**
 * Watches the outcome of the requests it was registered for (by request key).
 */
public interface SPIRequestMonitor {
    void onRequestSuccess(Object result, String requestKey);

    void onRequestFail(SPError error, String requestKey);
}
