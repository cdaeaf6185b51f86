package com.velvilor.core.appertizers;

import java.util.HashMap;
import java.util.Map;

/**
 * An error the wallet reports to its callbacks: a code (server result code or a local one such as
 * "1002"), a message, and extras (the net layer puts the server's answer under
 * "NET_RESULT_OBJECT").
 */
public class SPError {
    private final String code;
    private final String message;
    private final Map<String, Object> extras = new HashMap<>();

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

    public Object getExtra(String key) {
        return extras.get(key);
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    @Override
    public String toString() {
        return "SPError{code=" + code + ", message=" + message + "}";
    }
}
