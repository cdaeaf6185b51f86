/*
 * Image view with the same click hook as the other WP widgets: a handled click is followed by
 * doOnclick on a ViewDelayRunnable created on first use.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class WPImageView extends ImageView {

    private ViewDelayRunnable mDelayRunnable;

    public WPImageView(Context context) {
        super(context);
    }

    public WPImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WPImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        if (super.performClick() == false) {
            return false;
        }

        // Created once per view and reused on every later click.
        if (mDelayRunnable == null) {
            mDelayRunnable = new ViewDelayRunnable(this);
        }
        mDelayRunnable.doOnclick();
        return true;
    }
}
