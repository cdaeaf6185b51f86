// SKELETON-A10
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class WPCheckBox extends CheckBox {
    public WPCheckBox(Context context) {
        super(context);
    }

    public WPCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
