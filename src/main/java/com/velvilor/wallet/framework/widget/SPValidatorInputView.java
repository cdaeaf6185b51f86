// SKELETON-A10
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SPValidatorInputView extends LinearLayout {
    public SPValidatorInputView(Context context) {
        super(context);
    }

    public SPValidatorInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
