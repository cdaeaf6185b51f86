package com.velvilor.core.net;

import com.velvilor.core.net.common.SPIRespCallback;

/**
 * One sendable request; a null callback sends without listening for the answer.
 */
public interface SPINetCall {
    <T, E extends SPINetCallback<T> & SPIRespCallback<T>> void sendAsync(E callback);

    void cancel();
}
