/*
 * Passes every scroll change of this WebView on to a single registered callback with the new
 * horizontal and vertical offsets; the old offsets are dropped. Without a callback it scrolls like
 * a plain WebView.
 */
package com.velvilor.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The browser's WebView; it reports its scrolling to the callback (the page's title bar follows).
 */
public class SPCustomWebView extends WebView {

    public interface OnScrollChangedCallback {
        void onScroll(int l, int t);
    }

    /**
     * Only one listener is held: each call to the setter replaces the previous one, and passing
     * null stops the reports.
     */
    private OnScrollChangedCallback mOnScrollChangedCallback;

    public SPCustomWebView(Context context) {
        super(context);
    }

    public SPCustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        mOnScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The WebView's own handling runs first, so the callback sees the offsets after the view
        // has updated them.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t);
        }
    }
}
