package com.velvilor.core.net;

import com.velvilor.core.appertizers.SPError;

/**
 * The stages of one request: before, success or failure, after.
 */
public interface SPINetCallback<T> {
    void onBefore(Object tag);

    void onAfter(Object tag);

    boolean onFail(SPError error, Object tag);

    void onSuccess(T response, Object tag);
}
