package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The new screens' name for WPRelativeLayout (a relative layout that ignores a second tap within half a second).
 */
public class SPRelativeLayout extends WPRelativeLayout {
    public SPRelativeLayout(Context context) {
        super(context);
    }

    public SPRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SPRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
