package com.wellera.lvzhou.util.im;

import java.nio.charset.Charset;

/**
 * Spells Chinese text in Latin letters for sorting and searching: each Chinese character becomes
 * the lower-case first letter of its pinyin (found from its GB2312 code), other characters stay as
 * they are.
 */
public class CharacterParser {
    /** GB2312 position (row * 100 + column) where each initial's characters begin, in the order of LETTERS. */
    private static final int[] SECTION_STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();
    private static final Charset GB2312 = Charset.forName("GB2312");
    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSelling(String chs) {
        StringBuilder out = new StringBuilder();
        if (chs == null) {
            return "";
        }
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            out.append(c < 0x80 ? c : initial(c));
        }
        return out.toString();
    }

    /** The character itself when it is not one of GB2312's level-1 Chinese characters. */
    private static char initial(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        int position = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < LETTERS.length; i++) {
            if (position >= SECTION_STARTS[i] && position < SECTION_STARTS[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
