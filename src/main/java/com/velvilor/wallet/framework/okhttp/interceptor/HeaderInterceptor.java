// SKELETON-A10
package com.velvilor.wallet.framework.okhttp.interceptor;

public class HeaderInterceptor {
}
