package com.velvilor.wallet.framework.dns.Until;

import com.security.inner.c8a7b1c.x;

/**
 * The class has no fields, and its one static method needs no instance.
 */
public class WifiPayUnitl {
    /**
     * 通过URL 得到 domain
     *
     * @param url
     * @return
     */
    public static String getDomainFromURL(String url) {
        return (String) x.l(2160, url);
    }
}
