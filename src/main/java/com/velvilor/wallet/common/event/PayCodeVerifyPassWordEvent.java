/*
 * Event carrying one password string, set by the constructor and exposed as a public field.
 */
package com.velvilor.wallet.common.event;

/**
 * 支付码验证设置密码
 */
public class PayCodeVerifyPassWordEvent {

        public String password;

    public PayCodeVerifyPassWordEvent(String password) {
        this.password = password;
    }
}
