package com.velvilor.wallet.pay.pay.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * Closes the cashier's order (merchantNo, merchantOrderNo) when the payer leaves it.
 */
public class SPCloseOrderReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/payment/close.htm";
    }
}
