/*
 * Image button that, after the platform handles a click, hands the same click to a
 * ViewDelayRunnable bound to this view and created on first use.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class WPImageButton extends ImageButton {

    private ViewDelayRunnable mDelayRunnable;

    public WPImageButton(Context context) {
        super(context);
    }

    public WPImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WPImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // When super.performClick returns false, the runnable is neither created nor called and
        // false is returned.
        if (super.performClick() == false) {
            return false;
        }

        if (mDelayRunnable == null) {
            mDelayRunnable = new ViewDelayRunnable(this);
        }
        mDelayRunnable.doOnclick();
        return true;
    }
}
