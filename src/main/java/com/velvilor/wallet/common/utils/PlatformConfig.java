/*
 * getInstance returns whatever x.l yields for 1225, cast to PlatformConfig, so a wrong type throws
 * ClassCastException. getWiFiChannel passes that instance to x.l with 1226.
 */
package com.velvilor.wallet.common.utils;

import com.security.inner.c8a7b1c.x;

/**
 * @描述 平台端各工程可以有自己的配置项-各个环境
 */
public class PlatformConfig {


    private static PlatformConfig help;
    public static PlatformConfig getInstance(){
        return (PlatformConfig) x.l(1225);
    }


    /**
     * 获取WiFi渠道
     * @return
     */
    public String getWiFiChannel() {
        return (String) x.l(1226, this);
    }

}
