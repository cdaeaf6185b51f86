/*
 * Result of card recognition: the recognised card number and a string for the card-number image,
 * both null until set.
 */
package com.velvilor.wallet.bankmanager.bean;

public class RecognizeResultObject {


    private String cardNo;
    private String cardNoImg;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardNoImg() {
        return cardNoImg;
    }


    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardNoImg(String cardNoImg) {
        this.cardNoImg = cardNoImg;
    }
}
