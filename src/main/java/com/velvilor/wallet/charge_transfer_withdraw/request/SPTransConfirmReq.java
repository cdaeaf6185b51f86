/*
 * Names the transfer confirm endpoint; callers add the parameters themselves through the base
 * request's addParam.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 转账确认：收款人、金额、支付方式、密码、备注、到账时间
 */
public class SPTransConfirmReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/trans/doTrans3.htm";
    }
}
