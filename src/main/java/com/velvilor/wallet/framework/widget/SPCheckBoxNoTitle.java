// SKELETON-A10
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SPCheckBoxNoTitle extends CheckBox {
    public SPCheckBoxNoTitle(Context context) {
        super(context);
    }

    public SPCheckBoxNoTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
