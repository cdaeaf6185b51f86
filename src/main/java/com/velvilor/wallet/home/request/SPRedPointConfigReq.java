/*
 * Queries the red-point configuration and, like the home grid and header requests, overrides the
 * host type with 1.
 */
package com.velvilor.wallet.home.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * The red points to show (SPRedPointConfigResp).
 */
public class SPRedPointConfigReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/frame/redpoint/query";
    }

    @Override
    public int getHostType() {
        return 1;
    }
}
