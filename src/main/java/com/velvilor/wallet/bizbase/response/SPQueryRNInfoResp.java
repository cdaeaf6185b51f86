// SKELETON-A10
package com.velvilor.wallet.bizbase.response;

public class SPQueryRNInfoResp {
}
