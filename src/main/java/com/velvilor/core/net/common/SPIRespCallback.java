package com.velvilor.core.net.common;

import java.io.IOException;

/**
 * Turns the raw response body into the callback's type.
 */
public interface SPIRespCallback<T> {
    T parseRawResponse(Object rawResponseObj) throws IOException;
}
