/*
 * Request that only names the server operation path for the card BIN lookup.
 */
package com.velvilor.wallet.bindcard.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 绑卡-银行卡识别（卡 BIN）：卡号、业务
 */
public class SPCheckBinReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/hps/checkCardBin.htm";
    }
}
