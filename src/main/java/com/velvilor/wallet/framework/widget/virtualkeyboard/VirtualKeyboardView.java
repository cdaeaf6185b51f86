// SKELETON-A10
package com.velvilor.wallet.framework.widget.virtualkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class VirtualKeyboardView extends RelativeLayout {
    public VirtualKeyboardView(Context context) {
        super(context);
    }

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
