package com.velvilor.wallet.home.code.bean;

import java.io.Serializable;

/**
 * One pay code of a batch: the code, its position in the batch, its expiry.
 */
public class SPPayCodeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String payCode;
    private String expireTime;
    private String expireCount;
    private String position;

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPosition() {
        return position;
    }
}
