package com.velvilor.wallet.bindcard.bean;

import java.io.Serializable;

/** What the single pay-password check page is given: the business it checks for (e.g. AUTOPAY). */
public class CheckPasswordParams implements Serializable {
    private static final long serialVersionUID = 1L;
    private String bizcode;

    public String getBizcode() {
        return bizcode;
    }
}
