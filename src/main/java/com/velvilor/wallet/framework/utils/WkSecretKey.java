/*
 * AES helpers for strings and byte arrays, plus private padding helpers. Every method forwards its
 * inputs and a distinct selector to x.l and casts the result to String or byte[].
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

public class WkSecretKey {

    /**
     * AES加密
     */
    public static String encryptAES(String src, String password, String charset) {
        return (String) x.l(4426, src, password, charset);
    }

    /**
     * AES解密
     */
    public static String decryptAES(String src, String password, String charset) {
        return (String) x.l(4424, src, password, charset);
    }

    private static byte[] padBytes(byte[] originalBytes) {
        return (byte[]) x.l(4428, originalBytes);
    }

    /**
     * The byte[] overloads use selectors apart from the String ones, and nothing shown ties their
     * results to each other.
     */
    public static byte[] encryptAES(byte[] content, String aesPassword, String charset) {
        return (byte[]) x.l(4427, content, aesPassword, charset);
    }

    public static byte[] decryptAES(byte[] src, String aesPassword, String charset) {
        return (byte[]) x.l(4425, src, aesPassword, charset);
    }

    private static String padString(String originalString) {
        return (String) x.l(4429, originalString);
    }
}
