/*
 * Forwards every scroll change to one SPScrollViewListener. A new setScrollViewListener call
 * replaces the old listener, and null stops the callbacks.
 */
package com.velvilor.wallet.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells one listener of its scrolling.
 */
public class SPObservableScrollView extends ScrollView {
    private SPScrollViewListener scrollViewListener;

    public SPObservableScrollView(Context context) {
        super(context);
    }

    public SPObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(SPScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Calling super first keeps ScrollView's own handling. The listener then gets the new
        // offsets (x, y) and the old ones (oldx, oldy).
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
