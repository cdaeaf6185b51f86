/*
 * Describes a cacheable request for ad contents by ad code on host type 1. Request and response
 * are sent as plain data, with no encryption or decryption.
 */
package com.velvilor.wallet.home.request;

import com.velvilor.wallet.bizbase.net.cache.SPBaseCacheableNetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取广告资源
 */
public class SPAdvertListReq extends SPBaseCacheableNetRequest {
    @Override
    public String getOperation() {
        return "/ad/app/v3/getContentsByAdCodes";
    }

    @Override
    public int getHostType() {
        return 1;
    }

    @Override
    public List<String> getCacheParamsKey() {
        // A new list is built on each call and holds only the single entry "_".
        List<String> list = new ArrayList<String>();
        list.add("_");
        return list;
    }

    @Override
    protected boolean isReqNeedEncrypt() {
        return false;
    }

    @Override
    protected boolean isRespNeedDecrypt() {
        return false;
    }

}
