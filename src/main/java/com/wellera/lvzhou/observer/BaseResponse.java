package com.wellera.lvzhou.observer;

/**
 * The envelope of every answer of the app's server: {"success":true,"code":200,"message":"…","data":…}.
 */
public class BaseResponse<T> {

    private boolean success;
    private int code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
