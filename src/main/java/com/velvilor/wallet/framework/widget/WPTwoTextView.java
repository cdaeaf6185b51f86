// SKELETON-A10
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WPTwoTextView extends LinearLayout {
    public WPTwoTextView(Context context) {
        super(context);
    }

    public WPTwoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
