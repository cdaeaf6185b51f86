package com.wellera.lvzhou.util;

import android.content.Context;
import android.text.InputFilter;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;
import java.util.Locale;

/**
 * Small rules the screens share.
 */
public class ProjectUtils {

    /** Lets through letters (Chinese included), digits and spaces; symbols and emoji are dropped. */
    public static final InputFilter charInputFilter = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isLetterOrDigit(c) || c == ' ') {
                kept.append(c);
            }
        }
        return kept.length() == end - start ? null : kept.toString();
    };

    /** Nobody is signed in when no token is stored. */
    public static boolean isNotLogin(Context context) {
        return StringUtils.isTrimEmpty(SPUtils.getStrSharePre(context, "token"));
    }

    /** The list's size, 0 for null. */
    public static int getListSize(List<?> list) {
        return list == null ? 0 : list.size();
    }

    /** Whether value is one of codes. */
    public static boolean useList(int[] codes, int value) {
        for (int code : codes) {
            if (code == value) {
                return true;
            }
        }
        return false;
    }

    /** A duration in seconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String getTimeStrBySecond(int second) {
        int h = second / 3600;
        int m = second % 3600 / 60;
        int s = second % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** A bank card number: 15 to 19 digits whose Luhn check digit matches. */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = cardNo.charAt(i) - '0';
            if (n % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
