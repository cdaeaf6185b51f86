/*
 * Requests the module list on host type 1 with no encryption, extending the plain base request
 * rather than the cacheable one.
 */
package com.velvilor.wallet.home.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

public class SPQueryModuleListReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/frame/module/list/query";
    }

    @Override
    public int getHostType() {
        return 1;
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
