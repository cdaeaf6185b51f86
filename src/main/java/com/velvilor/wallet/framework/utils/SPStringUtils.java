package com.velvilor.wallet.framework.utils;

import android.widget.Button;
import android.widget.EditText;

import java.math.BigDecimal;

public final class SPStringUtils {
    private SPStringUtils() {
    }

    /**
     * An amount typed into the field: a leading "." becomes "0.", more than two decimals are cut
     * (the field is set back). The button is enabled only for an amount above 0. Returns the
     * amount text.
     */
    public static String getEdittextString(EditText editText, String text, Button button) {
        String amount = text;
        if (amount.startsWith(".")) {
            amount = "0" + amount;
        }
        int dot = amount.indexOf('.');
        if (dot >= 0 && amount.length() - dot - 1 > 2) {
            amount = amount.substring(0, dot + 3);
        }
        if (!amount.equals(text)) {
            editText.setText(amount);
            editText.setSelection(amount.length());
        }
        boolean positive;
        try {
            positive = new BigDecimal(amount).signum() > 0;
        } catch (RuntimeException e) {
            positive = false;
        }
        if (button != null) {
            button.setEnabled(positive);
        }
        return amount;
    }
}
