package com.velvilor.wallet.bizbase.net;

import com.velvilor.core.net.SPINetResponse;
import com.velvilor.wallet.bizbase.bean.SPResponseCode;

import java.io.Serializable;

/**
 * Base of the wallet server's answers: result code and message (and a description of an error
 * code). Successful when the code is SUCCESS's.
 */
public class SPBaseNetResponse implements SPINetResponse, Serializable {
    private static final long serialVersionUID = 1L;

    public String resultCode;
    public String resultMessage;
    public String errorCodeDes;

    @Override
    public boolean isSuccessful() {
        return SPResponseCode.SUCCESS.getCode().equals(resultCode);
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
