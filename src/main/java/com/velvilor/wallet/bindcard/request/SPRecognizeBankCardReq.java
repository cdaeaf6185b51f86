/*
 * Request that only names the server operation path for card photo recognition.
 */
package com.velvilor.wallet.bindcard.request;

import com.velvilor.wallet.bizbase.net.SPBaseNetRequest;

/**
 * 识别银行卡照片中的卡号
 */
public class SPRecognizeBankCardReq extends SPBaseNetRequest {
    @Override
    public String getOperation() {
        return "/hps/recognizeBankCard.htm";
    }
}
