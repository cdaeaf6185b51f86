/*
 * String constants marking how a payment flow was started.
 */
package com.velvilor.wallet.pay.newpay.bean;

public class PayActionType {
    /**
     * The value is spelled "unknow", so comparisons must use this constant, not the English word.
     */
    public static final String UNKNOWN = "unknow";
    public static final String FROM_ACTION = "from_action";
    public static final String FROM_DEEP_LINK = "from_deep_link";
}
