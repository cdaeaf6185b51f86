/*
 * Adds nothing to SPButton: both constructors pass straight through, so any change to the button's
 * behaviour belongs in SPButton.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old screens' name for SPButton.
 */
public class WPButton extends SPButton {
    public WPButton(Context context) {
        super(context);
    }

    public WPButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
