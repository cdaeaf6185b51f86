// SKELETON-A10
package com.velvilor.wallet.framework.widget.virtualkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SPVirtualKeyboardView extends RelativeLayout {
    public SPVirtualKeyboardView(Context context) {
        super(context);
    }

    public SPVirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
