/*
 * Enumerates seven wallet entry points, each holding the action string its constructor stores in
 * action.
 */
package com.velvilor.wallet.common.walletsdk_common.openapi;

import com.security.inner.c8a7b1c.x;

public enum ActionType {
    HOME_PAGE("com.openpay.action.WP_HOMEPAGE"),
    DEPOSIT("com.openpay.action.WP_DEPOSIT"),
    TRANSFER("com.openpay.action.WP_TRANSFER"),
    WITHDRAW("com.openpay.action.WP_WITHDRAW"),
    REMAIN("com.openpay.action.WP_REMAIN"),
    WALLETBILL("com.openpay.action.WP_WALLETBILL"),
    BANKMANAGE("com.openpay.action.WP_BANKMANAGE");

    ActionType(String mAction) {
        this.action = mAction;
    }

    public String getAction() {
        return (String) x.l(1399, this);
    }

    /**
     * Package-private and not final, so same-package code can replace a constant's action after
     * construction.
     */
    String action;
}
