/*
 * Names the endpoint for setting the transfer arrival time, sent to a host chosen by type.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 设置转账到账时间 (delayTransferType: REAL_TIME, DELAY_2_HOURS, DELAY_24_HOURS)
 */
public class SPTransferTimeReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/api/v1/delayTransfer/set";
    }

    /**
     * Overrides the base host choice with type 1; the other requests in this package keep the base
     * class's choice.
     */
    @Override
    protected int getHostType() {
        return 1;
    }
}
