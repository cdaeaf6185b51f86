// SKELETON-A10
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SPSafeKeyboard extends LinearLayout {
    public SPSafeKeyboard(Context context) {
        super(context);
    }

    public SPSafeKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
