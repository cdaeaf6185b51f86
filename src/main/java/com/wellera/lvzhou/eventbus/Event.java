package com.wellera.lvzhou.eventbus;

/**
 * A message on the app's buses (EventBus and RxBus): a code saying what happened and an optional
 * payload.
 */
public class Event<T> {
    private int code;
    private T data;

    public Event(int code) {
        this.code = code;
    }

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
