/*
 * Click listener that captures one header and one link string when it is built; each click
 * forwards the listener and the clicked view to x.v.
 */
package com.velvilor.wallet.home.widget;

import android.view.View;

import com.security.inner.c8a7b1c.x;

class HomeActivityHeader$1 implements View.OnClickListener {

    final HomeActivityHeader outer;
    final String linkUrl;

    HomeActivityHeader$1(HomeActivityHeader homeactivityheader, String s) {
        outer = homeactivityheader;
        linkUrl = s;
    }

    public void onClick(View view) {
        x.v(6242, this, view);
    }
}
