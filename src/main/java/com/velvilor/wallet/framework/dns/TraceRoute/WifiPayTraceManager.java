/*
 * Builds an address queue, a map from address to result list, a ping monitor and a handler bound
 * to its own background thread, all in the constructor. Public calls, and every message the
 * handler receives, go to x together with the instance and a numeric code. The static access$
 * methods let the handler's code reach the flag, queue, monitor, map and handler and one further
 * step, each by passing the manager to x.
 */
package com.velvilor.wallet.framework.dns.TraceRoute;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.velvilor.wallet.framework.dns.WifiPayIParamterCallback;
import com.security.inner.c8a7b1c.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class WifiPayTraceManager {


    private static final int GET_QUEUE_GIFT = 10;
    private HandlerThread mHandlerThread;
    /**
     * Starts false, and the only shown writer is access$002, which forwards the new value to x.
     */
    private boolean isDoing = false;
    private com.velvilor.wallet.framework.dns.TraceRoute.WifiPayPingMonitor mWifiPayPingMonitor;
    private LinkedBlockingQueue<String> mIPQueue;
    private HashMap<String, ArrayList<com.velvilor.wallet.framework.dns.TraceRoute.WifiPayTPingItem>> mResults;//返回 存储结构
    private WifiPayIParamterCallback mCallBack;
    private Handler handler;

    /**
     * 初始化
     */
    public WifiPayTraceManager() {
        mIPQueue = new LinkedBlockingQueue<String>();
        mResults = new HashMap<String, ArrayList<com.velvilor.wallet.framework.dns.TraceRoute.WifiPayTPingItem>>();
        mWifiPayPingMonitor = new com.velvilor.wallet.framework.dns.TraceRoute.WifiPayPingMonitor();
        // The thread is started before its looper is read, because getLooper on an unstarted
        // HandlerThread returns null and a Handler cannot be built on a null looper.
        mHandlerThread = new HandlerThread("trace_handler_thread");
        mHandlerThread.start();
        // Messages are processed on trace_handler_thread rather than on the thread that sends
        // them.
        handler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                x.v(2147, this, msg);
            }
        };
    }

    // Accessors used by the handler implementation
    static boolean access$002(WifiPayTraceManager manager, boolean value) {
        return x.z(2148, manager, value);
    }

    static LinkedBlockingQueue access$100(WifiPayTraceManager manager) {
        return (LinkedBlockingQueue) x.l(2149, manager);
    }

    static WifiPayPingMonitor access$200(WifiPayTraceManager manager) {
        return (WifiPayPingMonitor) x.l(2150, manager);
    }

    static HashMap access$300(WifiPayTraceManager manager) {
        return (HashMap) x.l(2151, manager);
    }

    static Handler access$400(WifiPayTraceManager manager) {
        return (Handler) x.l(2152, manager);
    }

    static void access$500(WifiPayTraceManager manager) {
        x.v(2153, manager);
    }


    /**
     * 数据上报结束，并回调了结果
     */

    private void triggerDataReport() {
        x.v(2154, this);
    }

    /**
     * 添加一条trace 网络探测检测
     *
     * @param domain
     */

    public void addTraceTask(String domain) {
        x.v(2155, this, domain);
    }

    public void setParameterCallback(WifiPayIParamterCallback callback) {
        x.v(2156, this, callback);
    }

}
