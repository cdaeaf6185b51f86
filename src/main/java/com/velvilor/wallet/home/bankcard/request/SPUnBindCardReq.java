package com.velvilor.wallet.home.bankcard.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * Removes a bound card by its agreement number.
 */
public class SPUnBindCardReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/bindcard/v3/unBindCard.htm";
    }
}
