package com.velvilor.wallet.home.widget;

/**
 * Hears the scrolling of an SPObservableScrollView.
 */
public interface SPScrollViewListener {
    void onScrollChanged(SPObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
