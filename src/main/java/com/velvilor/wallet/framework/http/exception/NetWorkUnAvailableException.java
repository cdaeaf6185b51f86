/*
 * A checked exception that carries an optional message and adds no state of its own beyond
 * Exception.
 */
package com.velvilor.wallet.framework.http.exception;

public class NetWorkUnAvailableException extends Exception {
    public NetWorkUnAvailableException(String msg) {
        super(msg);
    }

    public NetWorkUnAvailableException() {
    }

    private static final long serialVersionUID = 8545720069045708362L;
}
