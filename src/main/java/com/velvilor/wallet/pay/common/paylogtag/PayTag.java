/*
 * String constants that serve as tags, grouped by area: cashier flows, pay code, withdraw,
 * transfer, deposit, network, login and event reporting. They are compile-time constants, so each
 * caller gets the value copied in when it is compiled, and changing a value means rebuilding every
 * class that uses it.
 */
package com.velvilor.wallet.pay.common.paylogtag;

/**
 * 收银台TAG
 */
public class PayTag {
    public static final String COMMON_TAG = "COMMON_TAG";

    /**
     * The value differs from the constant name: NEW_PAY_TAG holds "NEW_PAY_TYPE", so a text search
     * for the string must use the value, not the name. OLD_PAY_TAG below follows the same pattern.
     */
    public static final String NEW_PAY_TAG = "NEW_PAY_TYPE";
    public static final String OLD_PAY_TAG = "OLD_PAY_TYPE";
    public static final String PAY_COMMON_TAG = "PAY_COMMON_TAG";
    public static final String PAY_CODE_TAG = "PAY_CODE_TAG";
    public static final String WITHDRAW_TAG = "WITHDRAW_TAG";
    public static final String TRANSFER_TAG = "TRANSFER_TAG";
    public static final String DEPOSIT_TAG = "DEPOSIT_TAG";
    public static final String NET_TAG = "NET_TAG";
    public static final String PAY_CODE_LONG_CONN_TAG = "PAY_CODE_LONG_CONN_TAG";
    public static final String LOGIN_TAG = "LOGIN_TAG";
    // mda 相关
    public static final String EVENT_TAG = "EVENT_TAG";
    public static final String MDADOT_TAG = "MDADOT_TAG";
}
