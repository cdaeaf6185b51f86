package com.velvilor.core.appertizers;

/**
 * An error the wallet reports to its callbacks: a code (server result code or a local one such as
 * "1002") and a message.
 */
public class SPError {
    private final String code;
    private final String message;

    public SPError(String code) {
        this(code, null);
    }

    public SPError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "SPError{code=" + code + ", message=" + message + "}";
    }
}
