package com.velvilor.wallet.home.code.bean;

import java.io.Serializable;

/**
 * A payment mode of a code batch: the card's agreement number (or BALANCE) and the mapping code
 * put into the pay code to choose it.
 */
public class SPPayModes implements Serializable {
    private static final long serialVersionUID = 1L;

    private String agreementNo;
    private String mappingCode;

    public String getAgreementNo() {
        return agreementNo;
    }

    public String getMappingCode() {
        return mappingCode;
    }
}
