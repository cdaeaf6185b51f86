package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The new screens' name for WPLinearLayout (a linear layout that ignores a second tap within half a second).
 */
public class SPLinearLayout extends WPLinearLayout {
    public SPLinearLayout(Context context) {
        super(context);
    }

    public SPLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SPLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
