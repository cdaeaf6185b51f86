/*
 * Keeps a fixed set of marker strings, a result list and a target string for one ping task. Each
 * method hands its arguments and the instance to x under its own numeric code and casts what comes
 * back, so none of the parsing or command running is done in the code here. beginNewPingTask is
 * the only public entry point, and it is synchronized, so concurrent callers on one monitor run
 * one at a time.
 */
package com.velvilor.wallet.framework.dns.TraceRoute;

import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;

public class WifiPayPingMonitor {
    private final static int MAXTTL = 128;//最大TTL
    private final static String PING = "PING";//ping关键字，获取被ping命令的ip
    private final static String EXCEED_PING = "exceed";//TTL被耗尽
    private final static String FROM_PING = "From";//响应ip关键字
    private final static String SMALL_FROM_PING = "from";//响应ip关键字
    private final static String TIME_PING = "time=";//响应时间关键字
    private final static String PARENTHESE_OPEN_PING = "(";//获取ip
    private final static String PARENTHESE_CLOSE_PING = ")";
    private final static String UNREACHABLE_PING = "100%";

    private ArrayList<com.velvilor.wallet.framework.dns.TraceRoute.WifiPayTPingItem> mResult;//返回 存储结构
    private String ipToPing;//需ping的ipString

    /**
     * The list is built here, so mResult is non-null from construction on.
     */
    public WifiPayPingMonitor() {
        mResult = new ArrayList<com.velvilor.wallet.framework.dns.TraceRoute.WifiPayTPingItem>();
    }

    /**
     * Description: 从ping命令结果中解析ping的ip
     *
     * @param result
     * @return String
     */
    private String parseIpToPingFromPing(String result) {
        return (String) x.l(2144, this, result);
    }

    /**
     * Description: 从ping命令结果中解析从哪个地址ping回来的
     *
     * @param result
     * @return String
     */
    private String parseIpFromPing(String result) {
        return (String) x.l(2143, this, result);
    }

    /**
     * Description:执行ping命令
     *
     * @param ttl
     * @param item
     */
    private void startPing(int ttl, String item) {
        x.v(2145, this, ttl, item);
    }

    public synchronized ArrayList<com.velvilor.wallet.framework.dns.TraceRoute.WifiPayTPingItem> beginNewPingTask(String ip) {
        // The cast is unchecked, so the element type is not verified at this point, and a list of
        // the wrong type would fail only later, where its items are read.
        return (ArrayList<WifiPayTPingItem>) x.l(2146, this, ip);
    }
}
