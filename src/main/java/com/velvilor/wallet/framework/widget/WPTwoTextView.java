package com.velvilor.wallet.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The old screens' name for SPTwoTextView. */
public class WPTwoTextView extends SPTwoTextView {
    public WPTwoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
