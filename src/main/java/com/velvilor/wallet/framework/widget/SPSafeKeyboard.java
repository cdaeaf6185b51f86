package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pay-password keypad of the new screens: the safe keyboard (digits in a random order).
 */
public class SPSafeKeyboard extends WPSafeKeyboard {
    public SPSafeKeyboard(Context context) {
        super(context);
    }

    public SPSafeKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
