/*
 * Mutable event holding a single URL string, which is null until setUrl is called.
 */
package com.velvilor.wallet.common.event;

public class OpenUrlParmsEvent {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
