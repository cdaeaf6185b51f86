/*
 * Event carrying one boolean flag, isClearData, set at construction but still publicly writable.
 */
package com.velvilor.wallet.common.event;

/**
 * 更新events
 */
public class HomeUpdate {

    public boolean isClearData;

    public HomeUpdate(boolean isClearData) {
        this.isClearData = isClearData;
    }
}
