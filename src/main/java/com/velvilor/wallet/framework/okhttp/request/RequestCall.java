// SKELETON-A10
package com.velvilor.wallet.framework.okhttp.request;

public class RequestCall {
}
