package com.velvilor.wallet.bizbase.bean;

import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.R;

/**
 * A payment tool of the signed-in user: the balance ("BALANCE") or a bank card (cardType "DR"
 * debit, "CR" credit), or the "add a new card" entry. Flags are "Y"/"N" texts.
 */
public class SPPayCard extends SPBaseCard {
    private static final long serialVersionUID = 1L;
    public static final String PAYMENT_TYPE_BALANCE = "BALANCE";
    public static final String PAYMENT_TYPE_NEW_CARD = "NEW_CARD";

    public String paymentType;
    public String cardType;
    public String bankCode;
    public String bankName;
    public String cardNo;
    public String agreementNo;
    public String desc;
    public String isDefault;
    public String enabled;
    public int seqNum;

    /** The "pay with a new card" entry of a card list for that business. */
    public static SPPayCard newCard(String cashierType) {
        SPPayCard card = new SPPayCard();
        card.paymentType = PAYMENT_TYPE_NEW_CARD;
        card.desc = SPContextProvider.getInstance().getApplication().getString(R.string.wifipay_new_card_pay_text);
        card.enabled = "Y";
        card.isDefault = "N";
        card.seqNum = Integer.MAX_VALUE;
        return card;
    }

    /** The balance as a payment tool (the pay code's choice when no card is). */
    public static SPPayCard balanceCard(String availableBalance) {
        SPPayCard card = new SPPayCard();
        card.paymentType = PAYMENT_TYPE_BALANCE;
        card.agreementNo = PAYMENT_TYPE_BALANCE;
        card.desc = "零钱";
        card.enabled = "Y";
        card.isDefault = "Y";
        card.seqNum = 0;
        return card;
    }

    public boolean isDefault() {
        return "Y".equals(isDefault);
    }

    public boolean isEnable() {
        return !"N".equals(enabled);
    }

    /** The payment type: BALANCE, NEW_CARD or the card's tool type. */
    public String getType() {
        return paymentType;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    /** The line a card list shows: the description, with the balance for the balance tool. */
    public String getName(String balance) {
        if (PAYMENT_TYPE_BALANCE.equals(paymentType) && balance != null) {
            return desc + "(¥" + balance + ")";
        }
        return desc;
    }
}
