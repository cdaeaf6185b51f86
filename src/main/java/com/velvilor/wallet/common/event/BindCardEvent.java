/*
 * Event object bundling the cashier type, agreement number, mobile and password of a card binding;
 * all four are set in the constructor and stay publicly writable.
 */
package com.velvilor.wallet.common.event;

/**
 * 绑卡
 */
public class BindCardEvent {
    public String cashierType;
    public String agreementNo;
    public String mobile;
    public String passWord;

    public BindCardEvent(String cashierType, String agreementNo, String mobile, String passWord) {
        this.cashierType = cashierType;
        this.agreementNo = agreementNo;
        this.mobile = mobile;
        this.passWord = passWord;
    }
}
