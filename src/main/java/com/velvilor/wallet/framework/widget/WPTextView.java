/*
 * TextView whose handled clicks also call doOnclick on a ViewDelayRunnable made for this view on
 * the first such click.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class WPTextView extends TextView {

	private ViewDelayRunnable mDelayRunnable;
	
	public WPTextView(Context context) {
		super(context);
	}

	public WPTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WPTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean performClick() {
		// An unhandled click returns false and skips the runnable.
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
