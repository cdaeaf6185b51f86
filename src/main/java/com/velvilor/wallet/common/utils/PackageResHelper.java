/*
 * Single static getter that returns the result of x.l with 1224, cast to String.
 */
package com.velvilor.wallet.common.utils;

import com.security.inner.c8a7b1c.x;

/**
 * 应用包名资源管理工具类
 */
public class PackageResHelper {

    public static String getWifiAuthAppid(){
        return (String) x.l(1224);
    }
}
