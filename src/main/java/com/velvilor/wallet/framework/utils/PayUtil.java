/*
 * verifyOrder and getWifiPayReq are public, and verify is private; all three forward their
 * arguments to x. Only verify declares a checked exception, so callers of the two public methods
 * need no try block.
 */
package com.velvilor.wallet.framework.utils;

import com.velvilor.wallet.pay.bean.WifiPayReq;
import com.security.inner.c8a7b1c.x;

/**
 * @Description:订单签名校验
 */
public class PayUtil {
    /**
     * 签名验证这个
     */
    public static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";

    /**
     * 如果你要对数据进行非对称加密的话,首先须取得公钥管理密钥
     */
    public static final String KEY_ALGORITHM = "RSA";

    /**
     * 签名公钥
     */
    private static final String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCigSSLnWRyc+aGRzN9Rzp8XIjYk8rcAfbBhTS6zOSIf7S8YP7SCQI/346JkYuyyhrxcej50X/i1QnXG7GO1jq96Fd0/szYBb/K0yhmof46Na0z4f1M9ZCQxYYeGY5Vi+mQKMam1ku+rd8KzfdkXTxOI28QCvN4tDJihgVtSB9tlwIDAQAB";

    public static boolean verifyOrder(String orderInfo) {
        return x.z(4047, orderInfo);
    }

    /**
     * data goes to x as raw bytes, and resSign and version as strings, all unchanged.
     */
    private static boolean verify(byte[] data, String resSign, String version)
            throws Exception {
        return x.z(4046, data, resSign, version);
    }

    /**
     * The result of x.l is cast to WifiPayReq, and any other object type throws ClassCastException
     * here.
     */
    public static WifiPayReq getWifiPayReq(String reqStr) {
        return (WifiPayReq) x.l(4045, reqStr);
    }

}
