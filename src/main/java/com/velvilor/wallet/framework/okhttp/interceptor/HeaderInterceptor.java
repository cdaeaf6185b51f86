package com.velvilor.wallet.framework.okhttp.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An interceptor of the old OkHttpUtils client. What it added to a request (common headers, the
 * ticket, encryption with the native crypto) was in the packed request path; here it passes the
 * request on unchanged.
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
