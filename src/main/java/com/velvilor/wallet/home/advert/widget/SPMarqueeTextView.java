package com.velvilor.wallet.home.advert.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A one-line notice that scrolls sideways (the platform marquee) once started.
 */
public class SPMarqueeTextView extends TextView {
    public boolean isStarting = false;
    private int viewWidth;

    public SPMarqueeTextView(Context context) {
        super(context);
    }

    public SPMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the window's width as the width the text scrolls through. */
    public void init(WindowManager windowManager) {
        viewWidth = windowManager.getDefaultDisplay().getWidth();
        setSingleLine(true);
    }

    /** Starts scrolling when asked to; otherwise the text stays still, cut at the end. */
    public void startScroll(boolean scroll) {
        isStarting = scroll;
        setEllipsize(scroll ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        setMarqueeRepeatLimit(-1);
        setSelected(scroll);
    }

    public void stopScroll() {
        isStarting = false;
        setSelected(false);
    }
}
