/*
 * Single shared logger with an on/off flag, whose getter, switch and print method each pass
 * through x.
 */
package com.velvilor.wallet.framework.dns.Until;

import com.security.inner.c8a7b1c.x;

/**
 * Description LOG工具
 */
public class WifiPayLogUntil {
    /**
     * The private constructor stops other classes from creating instances with new.
     */
    private static WifiPayLogUntil mInstance;
    private boolean isEnable;

    //得到单例模式
    public synchronized static WifiPayLogUntil getInstance() {
        return (WifiPayLogUntil) x.l(2157);
    }

    private WifiPayLogUntil() {

    }

    //setLog开关
    public void setLogEnable(boolean isEnable) {
        x.v(2159, this, isEnable);
    }

    //打印log
    public void LOGE(String msg) {
        x.v(2158, this, msg);
    }
}
