/*
 * Adds nothing to SPClearEditText: both constructors pass straight through, so any change to the
 * field's behaviour belongs in SPClearEditText.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The old screens' name for SPClearEditText. */
public class WPClearEditText extends SPClearEditText {
    public WPClearEditText(Context context) {
        super(context);
    }

    public WPClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
