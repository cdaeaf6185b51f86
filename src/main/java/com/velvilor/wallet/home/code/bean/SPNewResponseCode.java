package com.velvilor.wallet.home.code.bean;

/**
 * The pay-code server's codes: an expired login, and the states of a payment made with a code.
 */
public enum SPNewResponseCode {
    LOGIN_EXPIRED("10006"),
    PAY_INIT("PAY_INIT"),
    PAY_ING("PAYING"),
    USER_PAYING("USER_PAYING"),
    PAY_SUCCESS("SUCCESS"),
    PAY_FAIL("FAIL"),
    CLOSED("CLOSED"),
    PASSWORD_ERROR("PAY_PWD_ERROR"),
    PASSWORD_NOT_EXISTS("PAY_PWD_NOT_SET"),
    PASSWORD_LOCKED("PAY_PWD_LOCKED");

    private final String code;

    SPNewResponseCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
