// SKELETON-A10
package com.velvilor.wallet.bizbase.hybrid.jsbridge.handler;

public class SPHandlerList {
}
