// SKELETON-A10
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SPTextView extends TextView {
    public SPTextView(Context context) {
        super(context);
    }

    public SPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
