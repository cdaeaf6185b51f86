/*
 * Names the deposit order endpoint; callers add the parameters themselves through the base
 * request's addParam.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 充值下单：金额、支付密码、卡的协议号
 */
public class SPDepositPayReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/deposit/receiveOrder.htm";
    }
}
