/*
 * Names the recent-contacts endpoint; SPTransferInputNumberFragment sends it with no parameters
 * added.
 */
package com.velvilor.wallet.charge_transfer_withdraw.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 获取常用联系人（最近转账的收款人）
 */
public class SPTransQueryContactsReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/trans/queryContacts.htm";
    }
}
