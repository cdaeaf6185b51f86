/*
 * Event object carrying a single account grade type string in a public field.
 */
package com.velvilor.wallet.common.event;

/**
 * @des 账户等级event
 */
public class AccountGradeEvent {

    public String mType;

    public AccountGradeEvent(String mType) {
        this.mType = mType;
    }
}
