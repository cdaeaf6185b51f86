/*
 * Describes the request that queries when a transfer will arrive, giving the base request its
 * endpoint path and host type.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 转账到账时间查询
 */
public class SPQueryTransferTimeReq extends SPBaseNetRequest {

    @Override
    public String getOperation() {
        return "/api/v1/delayTransfer/qry";
    }

    @Override
    protected int getHostType() {
        return 1;
    }
}
