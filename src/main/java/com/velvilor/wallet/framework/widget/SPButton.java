package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The wallet's button: a tap makes it unclickable for half a second, so a quick second tap does
 * nothing.
 */
public class SPButton extends Button {
    private SPViewDelayRunnable mDelayRunnable;

    public SPButton(Context context) {
        super(context);
    }

    public SPButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        if (!super.performClick()) {
            return false;
        }
        if (mDelayRunnable == null) {
            mDelayRunnable = new SPViewDelayRunnable(this);
        }
        setClickable(false);
        mDelayRunnable.delay();
        return true;
    }
}
