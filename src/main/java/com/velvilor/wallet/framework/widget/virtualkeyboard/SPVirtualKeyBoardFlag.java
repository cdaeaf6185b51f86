package com.velvilor.wallet.framework.widget.virtualkeyboard;

/**
 * What a field takes from the number keyboard, which decides its spare key: an amount ("."),
 * an ID card number ("X") or a bank card number (none).
 */
public enum SPVirtualKeyBoardFlag {
    DECIMAL("."),
    ID("X"),
    BANKCARD("");

    final String extraKey;

    SPVirtualKeyBoardFlag(String extraKey) {
        this.extraKey = extraKey;
    }
}
