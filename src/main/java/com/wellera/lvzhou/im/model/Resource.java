package com.wellera.lvzhou.im.model;

/**
 * A value as the screens observe it, with the state of the call that produced it.
 */
public class Resource<T> {
    public final Status status;
    public final T data;

    private Resource(Status status, T data) {
        this.status = status;
        this.data = data;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data);
    }

    /** data is the value still in force after the failed call. */
    public static <T> Resource<T> error(T data) {
        return new Resource<>(Status.ERROR, data);
    }
}
