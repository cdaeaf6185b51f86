/*
 * RelativeLayout whose handled clicks are followed by doOnclick on a ViewDelayRunnable created for
 * this view on first use; unhandled clicks return false untouched.
 */
package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class WPRelativeLayout extends RelativeLayout {

	private ViewDelayRunnable mDelayRunnable;

	public WPRelativeLayout(Context context) {
		super(context);
	}

	public WPRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WPRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean performClick() {
		if (super.performClick() == false) {
			return false;
		}
		
		// One runnable per view, kept for all later clicks.
		if (mDelayRunnable == null) {
			mDelayRunnable = new ViewDelayRunnable(this);
		}
		mDelayRunnable.doOnclick();
		return true;
	}
}
