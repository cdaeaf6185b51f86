/*
 * Key listener tied to one popup window. Each key event's view, key code and KeyEvent go to x.z,
 * and a true result tells Android the key was handled.
 */
package com.velvilor.wallet.home.widget;

import android.view.KeyEvent;
import android.view.View;

import com.security.inner.c8a7b1c.x;

class HomeAdvertPopupWindow$1
        implements View.OnKeyListener {

    final HomeAdvertPopupWindow outer;

    HomeAdvertPopupWindow$1(HomeAdvertPopupWindow homeadvertpopupwindow) {
        outer = homeadvertpopupwindow;
    }

    public boolean onKey(View view, int i, KeyEvent keyevent) {
        return x.z(6257, this, view, i, keyevent);
    }
}
