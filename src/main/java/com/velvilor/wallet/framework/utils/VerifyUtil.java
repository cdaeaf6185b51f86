/*
 * Signature checks done entirely by the shared dispatcher x: each method passes its own fixed
 * integer selector and its arguments to x.z and returns that boolean.
 */
package com.velvilor.wallet.framework.utils;

import com.security.inner.c8a7b1c.x;

public class VerifyUtil {

    /** 加密算法RSA */
    public static final String KEY_ALGORITHM = "RSA";

    /**
     * 签名算法
     */
    public static final String SIGNATURE_ALGORITHM = "";

    /**
     * 签名
     */
    public static boolean verify(byte[] data, String sign, String publicKey)
            throws Exception {
        return x.z(4344, data, sign, publicKey);
    }

    /**
     * 签名
     */
    public static boolean verifyOrder(String prvkey, String sign) {
        return x.z(4345, prvkey, sign);
    }

}
