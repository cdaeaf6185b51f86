/*
 * Passes the raw response through as text, so subclasses get the body as a String. onFail returns
 * false and the other hooks do nothing unless overridden.
 */
package com.velvilor.core.net;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.common.SPIRespCallback;

import java.io.IOException;

public abstract class SPStringNetCallback implements SPINetCallback<String>, SPIRespCallback<String> {
    public SPStringNetCallback() {
    }

    public void onBefore(Object tag) {
    }

    public void onAfter(Object tag) {
    }

    public boolean onFail(SPError error, Object tag) {
        return false;
    }

    public abstract void onSuccess(String response, Object tag);

    public String parseRawResponse(Object rawResponseObj) throws IOException {
        try {
            // A null raw response throws NullPointerException here, which is rethrown as an
            // IOException.
            return rawResponseObj.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IOException(ex);
        }
    }
}
