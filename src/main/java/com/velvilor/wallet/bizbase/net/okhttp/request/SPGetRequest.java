// SKELETON-A10
package com.velvilor.wallet.bizbase.net.okhttp.request;

public class SPGetRequest {
}
