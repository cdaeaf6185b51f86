package com.velvilor.wallet.home.advert.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old home's scrolling notice (the view of SPMarqueeTextView).
 */
public class MarqueeTextView extends SPMarqueeTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
