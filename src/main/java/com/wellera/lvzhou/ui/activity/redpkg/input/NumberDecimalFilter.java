/*
 * Checks each edit of a money field against the whole text it would produce, then drops the edit,
 * keeps it, or puts a zero before a leading point.
 */
package com.wellera.lvzhou.ui.activity.redpkg.input;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most one point and two decimals; a leading point becomes "0.".
 */
public class NumberDecimalFilter implements InputFilter {
    private static final int DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String insert = source.subSequence(start, end).toString();
        String result = dest.subSequence(0, dstart) + insert + dest.subSequence(dend, dest.length());
        // A rejected edit returns an empty string, so nothing is inserted: on "12.34", typing 5
        // would give "12.345", which fails the two-decimal pattern.
        if (!result.matches("\\d*(\\.\\d{0," + DECIMALS + "})?")) {
            return "";
        }
        // Typing "." into an empty field gives ".", so "0." is inserted instead; returning null
        // keeps the edit as typed.
        if (result.startsWith(".") && dstart == 0) {
            return "0" + insert;
        }
        return null;
    }
}
