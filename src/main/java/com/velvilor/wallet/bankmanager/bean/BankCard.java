package com.velvilor.wallet.bankmanager.bean;

import java.io.Serializable;

/** A bound bank card as the card manager lists it: bank, card type name, last digits, colour. */
public class BankCard implements Serializable {
    private static final long serialVersionUID = 1L;

    public String bankName;
    public String typeName;
    public String cardNo;
    /** The card's colour ("#rrggbb"); empty shows the wallet's blue. */
    public String bgColor;
}
