package com.velvilor.wallet.bizbase.bean;

/**
 * The business a cashier or card flow serves; getType() is the name the flows pass around.
 */
public enum SPCashierType {
    DEPOSIT("DEPOSIT"),
    WITHDRAW("WITHDRAW"),
    TRANSFER("TRANSFER"),
    BINDCARD("BINDCARD"),
    CALLAPPPAY("CALLAPPPAY"),
    CONVENIENCE("CONVENIENCE"),
    PAYMENTCODE("PAYMENTCODE"),
    NEWCARDPAY("NEWCARDPAY"),
    NEWDEPOSITPAY("NEWDEPOSITPAY"),
    NEWTRANSFERPAY("NEWTRANSFERPAY");

    private final String type;

    SPCashierType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
