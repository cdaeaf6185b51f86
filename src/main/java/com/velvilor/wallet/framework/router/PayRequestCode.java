/*
 * Names request code 23, the value both @RequestCode(23) annotations repeat.
 */
package com.velvilor.wallet.framework.router;

public class PayRequestCode {

    public static final int REQUEST_CONDE_SECOND = 23;
}
