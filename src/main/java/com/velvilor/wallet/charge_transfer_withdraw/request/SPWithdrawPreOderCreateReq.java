/*
 * Names the withdrawal pre-order endpoint; callers add the parameters themselves through the base
 * request's addParam.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 提现预下单：金额、卡的协议号
 */
public class SPWithdrawPreOderCreateReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/withdraw/receiveOrder.htm";
    }
}
