// SKELETON-A10
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SPSinglyTextView extends TextView {
    public SPSinglyTextView(Context context) {
        super(context);
    }

    public SPSinglyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
