package com.velvilor.wallet.home.bean;

/**
 * The intent actions the wallet's own pages answer (the home grid opens them by nativeUrl); each
 * wraps one action string with the com.openpay.action.WP_ prefix.
 */
public enum SPActionType {
    DEPOSIT("com.openpay.action.WP_DEPOSIT"),
    TRANSFER("com.openpay.action.WP_TRANSFER"),
    WITHDRAW("com.openpay.action.WP_WITHDRAW");

    private final String action;

    SPActionType(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
