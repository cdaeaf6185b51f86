// SKELETON-A10
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class WPClearEditText extends EditText {
    public WPClearEditText(Context context) {
        super(context);
    }

    public WPClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
