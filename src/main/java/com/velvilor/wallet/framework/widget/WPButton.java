// SKELETON-A10
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class WPButton extends Button {
    public WPButton(Context context) {
        super(context);
    }

    public WPButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
