/*
 * Base for reader exceptions that never capture a stack trace, because fillInStackTrace records
 * nothing and returns null. isStackTrace is true only when the named system property is set.
 */
package com.velvilor.wallet.home.code.source;

public abstract class SPReaderException extends Exception {

    protected static final boolean isStackTrace = System.getProperty(
            "surefire.LongConnBean.class.path") != null;
    protected static final StackTraceElement[] NO_TRACE = new StackTraceElement[0];

    SPReaderException() {
        // do nothing
    }

    SPReaderException(Throwable cause) {
        super(cause);
    }

    // No stack trace is captured for these exceptions
    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }

}
