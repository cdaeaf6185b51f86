package com.velvilor.core.net.cache;

import com.velvilor.core.net.common.SPIRespCallback;

/**
 * Reads a cached response: loadAsync hands it (or the failure) to the callback.
 */
public interface SPICacheCall {
    <T, E extends SPICacheCallback<T> & SPIRespCallback<T>> void loadAsync(E callback);

    Object loadSync();

    void cancel();
}
