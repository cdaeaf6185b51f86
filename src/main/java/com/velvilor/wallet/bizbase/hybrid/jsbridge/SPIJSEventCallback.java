package com.velvilor.wallet.bizbase.hybrid.jsbridge;

/**
 * Receives the named events a page sends, with their data as text.
 */
public interface SPIJSEventCallback {
    void event(String name, String data);
}
