/*
 * Static helpers that return byte arrays from x: get takes a URL string, and the private download
 * takes an InputStream and a buffer size and declares IOException.
 */
package com.velvilor.wallet.home.manager;

import com.security.inner.c8a7b1c.x;

import java.io.IOException;
import java.io.InputStream;

public class ByteArrayHttpClient {
    private static final String TAG = "ByteArrayHttpClient";

    private static byte[] download(InputStream in, final int bufferSize) throws IOException {
        return (byte[]) x.l(6093, in, bufferSize);
    }

    public static byte[] get(final String url) {
        return (byte[]) x.l(6094, url);
    }

}
