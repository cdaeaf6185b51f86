/*
 * Event carrying one fromType string, set in the constructor, in a public field.
 */
package com.velvilor.wallet.common.event;

/**
 * 支付码输入密码完成event
 */
public class PayCodePassWordCompleteEvent {
    public String fromType;

    public PayCodePassWordCompleteEvent(String fromType) {
        this.fromType = fromType;
    }
}
