package com.velvilor.core.util;

import java.math.BigDecimal;

public final class SPNumberUtil {
    private SPNumberUtil() {
    }

    /**
     * Compares two decimal numbers given as text: negative, 0 or positive as a is less than,
     * equal to or greater than b. Text that is no number counts as 0.
     */
    public static int compareNumberString(String a, String b) {
        return toDecimal(a).compareTo(toDecimal(b));
    }

    public static boolean isNumber(String text) {
        try {
            new BigDecimal(text.trim());
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean isInteger(String text) {
        return text != null && text.matches("-?\\d+");
    }

    private static BigDecimal toDecimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
