package com.velvilor.wallet.framework.http.exception;

/**
 * Thrown when params should be encrypted but the server's certificate isn't there.
 */
public class NocertException extends Exception {
    public NocertException(String message) {
        super(message);
    }
}
