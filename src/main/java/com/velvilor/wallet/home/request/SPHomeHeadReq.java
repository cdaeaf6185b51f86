package com.velvilor.wallet.home.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * The configured wallet elements: home header, balance page, settings (SPApplicationResp).
 */
public class SPHomeHeadReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/frame/home/element/query";
    }

    @Override
    public int getHostType() {
        return 1;
    }

    public void addParam(String key, int value) {
        addParam(key, String.valueOf(value));
    }
}
