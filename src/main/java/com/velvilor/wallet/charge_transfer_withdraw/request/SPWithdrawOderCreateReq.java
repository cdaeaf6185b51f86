/*
 * Names the withdrawal confirm endpoint; callers add the parameters themselves through the base
 * request's addParam.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 提现确认：预下单号、支付密码
 */
public class SPWithdrawOderCreateReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/withdraw/withdrawV2.htm";
    }
}
