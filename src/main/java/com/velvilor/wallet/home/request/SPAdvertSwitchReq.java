/*
 * Describes a cacheable request to the getAll ad endpoint on host type 1, with the same cache key
 * list as the ad contents request and no encryption.
 */
package com.velvilor.wallet.home.request;

import com.velvilor.wallet.bizbase.net.cache.SPBaseCacheableNetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取首页广告开关
 */
public class SPAdvertSwitchReq extends SPBaseCacheableNetRequest {

    @Override
    public String getOperation() {
        return "/ad/app/v3/getAll";
    }

    @Override
    public int getHostType() {
        return 1;
    }

    @Override
    public List<String> getCacheParamsKey() {
        // Each call returns a new one-entry list containing "_".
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
