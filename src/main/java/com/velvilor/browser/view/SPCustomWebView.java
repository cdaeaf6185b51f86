// SKELETON-A10
package com.velvilor.browser.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class SPCustomWebView extends WebView {
    public SPCustomWebView(Context context) {
        super(context);
    }

    public SPCustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
