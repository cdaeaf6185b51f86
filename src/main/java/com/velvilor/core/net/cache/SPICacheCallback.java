package com.velvilor.core.net.cache;

import com.velvilor.core.appertizers.SPError;

/**
 * Result of a cache read: the cached response, or why there is none.
 */
public interface SPICacheCallback<T> {
    void onCache(T response, Object tag);

    void onFail(SPError error, Object tag);
}
