package com.velvilor.wallet.bindcard.bean;

import java.io.Serializable;

/** A bank card bound to the wallet account: bank, card type ("DR" debit, "CR" credit) and the masked number. */
public class SPBankCard implements Serializable {
    private static final long serialVersionUID = 1L;
    public String bankCode;
    public String bankName;
    public String cardType;
    public String cardNo;
}
