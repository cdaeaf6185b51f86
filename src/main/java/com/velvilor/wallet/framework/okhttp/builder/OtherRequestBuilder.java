// SKELETON-A10
package com.velvilor.wallet.framework.okhttp.builder;

public class OtherRequestBuilder {
}
