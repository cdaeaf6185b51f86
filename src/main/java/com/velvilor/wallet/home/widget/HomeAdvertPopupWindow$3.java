/*
 * Touch listener of the same shape as the other popup touch listener, but with its own x.z call. A
 * true result consumes the event before the view's own handling.
 */
package com.velvilor.wallet.home.widget;

import android.view.MotionEvent;
import android.view.View;

import com.security.inner.c8a7b1c.x;

class HomeAdvertPopupWindow$3
        implements View.OnTouchListener {

    final HomeAdvertPopupWindow outer;

    HomeAdvertPopupWindow$3(HomeAdvertPopupWindow homeadvertpopupwindow) {
        outer = homeadvertpopupwindow;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        return x.z(6259, this, view, motionevent);
    }
}
