package com.velvilor.wallet.framework.http.callback;

/**
 * Result of the old HttpUtils requests: the response parsed into the request's model class.
 */
public interface ModelCallback<T> {
    void onResponse(T model);
}
