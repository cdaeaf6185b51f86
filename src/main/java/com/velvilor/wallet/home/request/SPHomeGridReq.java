/*
 * Sends the home grid query with host type 1, replacing both base defaults.
 */
package com.velvilor.wallet.home.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * The home grid's categories and entries (SPHomeInfoResp).
 */
public class SPHomeGridReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/frame/home/category/query";
    }

    @Override
    public int getHostType() {
        return 1;
    }

    /**
     * An int overload of the inherited string addParam that sends the decimal text, so 3 becomes
     * "3".
     */
    public void addParam(String key, int value) {
        addParam(key, String.valueOf(value));
    }
}
