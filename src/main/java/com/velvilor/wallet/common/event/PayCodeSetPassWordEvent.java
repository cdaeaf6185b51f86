/*
 * Event passing one password string, given to the constructor, in a public field.
 */
package com.velvilor.wallet.common.event;

/**
 * 支付码设置支付密码状态
 */
public class PayCodeSetPassWordEvent {

    public String password;

    public PayCodeSetPassWordEvent(String password) {
        this.password = password;
    }
}
