package com.velvilor.wallet.bindcard.business;

import java.io.Serializable;

/**
 * The bound card a card's details page is about: its agreement number and (masked) number.
 */
public class SPQuotaIntentParams implements Serializable {
    private static final long serialVersionUID = 1L;

    private String agreementNo;
    private String cardNo;

    public String getAgreementNo() {
        return agreementNo;
    }

    public String getCardNo() {
        return cardNo;
    }
}
