package com.velvilor.core.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts: the server counts in fen (cents), the screens show yuan with two decimals.
 */
public final class SPAmountUtil {
    private SPAmountUtil() {
    }

    /** "1234" fen → "12.34"; blank or non-numbers → "0.00". */
    public static String fenToYuan(String fen) {
        try {
            return new BigDecimal(fen.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    public static String fenToYuan(long fen) {
        return fenToYuan(String.valueOf(fen));
    }

    /** "12.34" yuan → "1234"; blank or non-numbers → "0". */
    public static String yuanToFen(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0";
        }
    }

    /** A yuan amount with two decimals ("5" → "5.00"); blank stays blank. */
    public static String decimalFormat(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return yuan;
        }
        try {
            return new BigDecimal(yuan.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return yuan;
        }
    }
}
