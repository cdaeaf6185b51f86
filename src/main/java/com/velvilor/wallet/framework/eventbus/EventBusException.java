/*
 * Unchecked exception for the event bus, with constructors taking a message, a cause, or both.
 */
package com.velvilor.wallet.framework.eventbus;

public class EventBusException extends RuntimeException {
    /**
     * A fixed serial id keeps the serialized form compatible across builds that keep this value.
     */
    private static final long serialVersionUID = -2912559384646531479L;

    public EventBusException(String detailMessage) {
        super(detailMessage);
    }

    public EventBusException(Throwable throwable) {
        super(throwable);
    }

    public EventBusException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
