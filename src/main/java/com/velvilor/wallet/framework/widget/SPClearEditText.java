// SKELETON-A10
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SPClearEditText extends EditText {
    public SPClearEditText(Context context) {
        super(context);
    }

    public SPClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
