// SKELETON-A10
package com.velvilor.wallet.framework.dns.TraceRoute;

public class WifiPayTPingItem {
}
