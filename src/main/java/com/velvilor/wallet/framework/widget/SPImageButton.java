package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The new screens' name for WPImageButton (an image button that ignores a second tap within half a second).
 */
public class SPImageButton extends WPImageButton {
    public SPImageButton(Context context) {
        super(context);
    }

    public SPImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SPImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
