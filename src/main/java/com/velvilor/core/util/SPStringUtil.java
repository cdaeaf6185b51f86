/*
 * Stateless text checks and masking. The patterns are compiled once and shared, and every method
 * accepts null.
 */
package com.velvilor.core.util;

import java.util.regex.Pattern;

public final class SPStringUtil {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Only the shape is checked; no checksum digit is verified.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$|^\\d{15}$");
    /**
     * Covers the basic CJK ideograph block; find() matches one such character anywhere in the
     * text.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    private SPStringUtil() {
    }

    public static boolean isBlank(CharSequence text) {
        // Whitespace-only text counts as blank.
        return text == null || text.toString().trim().length() == 0;
    }

    public static boolean checkEmail(String text) {
        return text != null && EMAIL.matcher(text).matches();
    }

    /** An 18-character (last may be X) or 15-digit ID card number. */
    public static boolean checkIDCard(CharSequence text) {
        return text != null && ID_CARD.matcher(text).matches();
    }

    public static boolean containChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /** "13812345678" → "138****5678". */
    public static String maskMobile(String mobile) {
        // Masking keeps the first 3 and last 4 characters, so anything shorter than 7 is returned
        // unchanged.
        if (mobile == null || mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /** "alice@mail.com" → "al***@mail.com". */
    public static String maskEmail(String email) {
        if (email == null) {
            return null;
        }
        int at = email.indexOf('@');
        // Without an '@', or with one at the start, there is no name part to hide.
        if (at <= 0) {
            return email;
        }
        return email.substring(0, Math.min(2, at)) + "***" + email.substring(at);
    }
}
