package com.velvilor.wallet.bizbase.bean;

/**
 * Result codes of the wallet's server, and the local ones the net layer reports for a request
 * that got no usable answer (negative).
 */
public enum SPResponseCode {
    SUCCESS("0000"),
    SESSION_EXPIRED("10006"),
    EXECEXCEPTION("-1"),
    IOEXC("-2"),
    TIMEOUTEXC("-3"),
    HTTPSEXC("-4"),
    PAY_PWD_ERROR("PAY_PWD_ERROR"),
    PAY_PWD_LOCKED("PAY_PWD_LOCKED"),
    NO_DIGIT_PWD("NO_DIGIT_PWD"),
    ACCOUNT_NOT_EXISTS("ACCOUNT_NOT_EXISTS"),
    ACCOUNT_LOCKED_CONTACT_SERVICE("ACCOUNT_LOCKED_CONTACT_SERVICE"),
    CARDNO_ERROR("CARDNO_ERROR"),
    NOT_SUPPORT_BIND_HPS("NOT_SUPPORT_BIND_HPS"),
    HPS_VALIDCODE_ERROR("HPS_VALIDCODE_ERROR"),
    RISK_CHECK_LIVE("RISK_CHECK_LIVE"),
    MAS_CODE_8("MAS_CODE_8"),
    MAS_CODE_17("MAS_CODE_17");

    private final String code;

    SPResponseCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
