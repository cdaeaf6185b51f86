package com.velvilor.wallet.hybrid;

import android.content.Context;
import android.util.AttributeSet;

import com.velvilor.browser.view.SPCustomWebView;

/** The old hybrid page's name for the browser's SPCustomWebView. */
public class CustomWebView extends SPCustomWebView {
    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
