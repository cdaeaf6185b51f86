/*
 * Names the payee lookup endpoint; SPTransferInputNumberFragment adds the trimmed account as
 * payeeLoginName.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 查询收款人信息：收款人登录名 payeeLoginName
 */
public class SPTransQueryPayeeReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/trans/queryPayee.htm";
    }
}
