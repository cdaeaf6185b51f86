/*
 * Supplies only the liveness result query path; parameters and sending come from SPBaseNetRequest.
 */
package com.velvilor.wallet.ksface.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 查询活体认证结果：按 bioassayTicket 查询认证状态
 */
public class SPFaceLiveResultReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/bioassay/v1/queryResult.htm";
    }
}
