package com.velvilor.core.net;

/**
 * A parsed server response; the cache and the callbacks accept only successful ones.
 */
public interface SPINetResponse {
    boolean isSuccessful();
}
