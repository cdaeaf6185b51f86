package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The new screens' name for WPImageView (an image view that ignores a second tap within half a second).
 */
public class SPImageView extends WPImageView {
    public SPImageView(Context context) {
        super(context);
    }

    public SPImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SPImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
