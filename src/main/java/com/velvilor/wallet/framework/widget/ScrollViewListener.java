/*
 * Callback that receives the scrolled view with its new and previous x and y offsets.
 */
package com.velvilor.wallet.framework.widget;

public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView scrollView,int x, int y, int oldx, int oldy);

}
