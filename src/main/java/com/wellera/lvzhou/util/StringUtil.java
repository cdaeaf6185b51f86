package com.wellera.lvzhou.util;

/**
 * Text checks of input fields.
 */
public class StringUtil {

    /** The number of characters of the text, 0 for null. */
    public static int getWordsLength(String s) {
        return s == null ? 0 : s.length();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
