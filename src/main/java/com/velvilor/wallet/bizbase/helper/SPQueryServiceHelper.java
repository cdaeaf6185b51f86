/*
 * Static helper with five int request-type constants numbered 1 through 5. It offers a builder
 * that turns an int type and a string map into an SPINetRequest, and an asynchronous query that
 * takes an action, a service name, a request and a typed callback.
 */
package com.velvilor.wallet.bizbase.helper;

import com.velvilor.core.net.SPINetRequest;
import com.velvilor.core.net.SPINetResponse;
import com.velvilor.wallet.api.SPWalletInterface;
import com.security.inner.e463f08.x;

import java.util.Map;

/**
 * @description 查询服务帮助类
 */
public final class SPQueryServiceHelper {
    public final static int QUERYSERVICE_QUERY_INFO = 1;
    public static final int QUERYSERVICE_QUERY_BINDCARD = 2;
    public static final int QUERYSERVICE_QUERY_REALNAME_PWD = 3;
    public static final int QUERYSERVICE_QUERY_TRANSFER_TIME = 4;
    public static final int QUERYSERVICE_QUERY_TRANSFER_REALNAME = 5;

    /**
     * The type bound limits callback to subtypes of SPINetResponse. The method itself returns
     * nothing.
     */
    public static <T extends SPINetResponse> void queryServiceAsync(final String action, final String serviceName, SPINetRequest request, SPWalletInterface.SPIQueryServiceCallback<T> callback) {
        x.v(243, action, serviceName, request, callback);
    }

    public static SPINetRequest getRequestByType(int requestType, Map<String, String> params) {
        return (SPINetRequest) x.l(242, requestType, params);
    }
}
