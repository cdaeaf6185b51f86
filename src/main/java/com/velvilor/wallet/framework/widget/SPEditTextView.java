// SKELETON-A10
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SPEditTextView extends LinearLayout {
    public SPEditTextView(Context context) {
        super(context);
    }

    public SPEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
