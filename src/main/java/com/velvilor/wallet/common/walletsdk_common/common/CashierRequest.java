// SKELETON-A10
package com.velvilor.wallet.common.walletsdk_common.common;

public class CashierRequest {
}
