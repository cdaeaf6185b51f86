/*
 * Names the bound-card query endpoint; this class itself adds no parameters to it.
 */
package com.velvilor.wallet.user.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 查询已绑定的快捷支付银行卡列表
 */
public class SPQueryHpsCardReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/deposit/queryHpsCard.htm";
    }
}
