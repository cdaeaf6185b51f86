package com.velvilor.core.net;

/**
 * A wallet server request: headers and form params are added, then buildNetCall() makes the call
 * that sends it.
 */
public interface SPINetRequest {
    void addHeader(String key, String value);

    void addParam(String key, String value);

    SPINetCall buildNetCall();
}
