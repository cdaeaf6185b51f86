/*
 * Static lookups keyed by a bank code or an identity number; each one passes its argument with a
 * fixed index to x and returns the result.
 */
package com.velvilor.wallet.bankmanager.utils;

import com.security.inner.c8a7b1c.x;

public class UtilBankList {

    public static String getBankLogo(String bankCode) {
        return (String) x.l(577, bankCode);
    }

    public static String getBankWatermark(String bankCode) {
        return (String) x.l(578, bankCode);
    }

    public static int getAgeByIDNumber(String identityNumber) {
        return x.i(576, identityNumber);
    }
}
