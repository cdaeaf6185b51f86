package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * Base of the old server answers: the result code and message every answer carries.
 */
public class BaseResp implements Serializable {
    private static final long serialVersionUID = 1L;

    public String resultCode;
    public String resultMessage;

    /** Whether the answer reports success ("0000"). */
    public boolean isSuccess() {
        return "0000".equals(resultCode);
    }
}
