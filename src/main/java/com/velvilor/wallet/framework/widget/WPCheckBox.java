/*
 * Adds nothing to SPCheckBox: both constructors pass straight through, so any change to the check
 * box's behaviour belongs in SPCheckBox.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old screens' name for SPCheckBox.
 */
public class WPCheckBox extends SPCheckBox {
    public WPCheckBox(Context context) {
        super(context);
    }

    public WPCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
