package com.velvilor.wallet.framework.dns.TraceRoute;

/** One ping of a network trace (filled by the packed ping monitor). */
public class WifiPayTPingItem {
}
