package com.velvilor.wallet.pay.pay.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * The cashier's view of a prepaid order (appId, mchId, prepayId, nonceStr, timestamp, signType, sign); answers SPCashierRespone.
 */
public class SPPayOrderReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/payment/v3/unifiedpay.htm";
    }
}
