package com.velvilor.wallet.home.code.source;

/**
 * A base class which covers the range of exceptions which may occur when encoding a barcode using
 * the SPWriter framework.
 *
 */
public final class SPWriterException extends Exception {
    /**
     * Checked exception for encoding failures; unlike SPReaderException, it keeps the normal stack
     * trace.
     */
    public SPWriterException() {
    }

    public SPWriterException(String message) {
        super(message);
    }

    public SPWriterException(Throwable cause) {
        super(cause);
    }
}
