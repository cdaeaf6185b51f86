package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The new screens' name for WPEditTextView (the edit field with its title and line).
 */
public class SPEditTextView extends WPEditTextView {
    public SPEditTextView(Context context) {
        super(context);
    }

    public SPEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SPEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
