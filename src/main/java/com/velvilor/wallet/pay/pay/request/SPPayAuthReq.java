package com.velvilor.wallet.pay.pay.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * Authorises the payment of an order (payment tool, pay password, coupon); answers SPAuthPayRespone.
 */
public class SPPayAuthReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/payment/v3/unifiedpay/authorize.htm";
    }
}
