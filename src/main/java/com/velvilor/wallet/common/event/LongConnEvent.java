/*
 * Event carrying one result string, set in the constructor, in a public field.
 */
package com.velvilor.wallet.common.event;

/**
 * 长连接event
 */
public class LongConnEvent {

    public String result;

    public LongConnEvent(String result) {
        this.result = result;
    }
}
