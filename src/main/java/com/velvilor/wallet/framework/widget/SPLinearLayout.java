// SKELETON-A10
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SPLinearLayout extends LinearLayout {
    public SPLinearLayout(Context context) {
        super(context);
    }

    public SPLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
