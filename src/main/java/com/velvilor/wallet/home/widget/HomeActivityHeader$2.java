/*
 * Runnable tied to one header when it is built; each run forwards only itself to x.v.
 */
package com.velvilor.wallet.home.widget;

import com.security.inner.c8a7b1c.x;

class HomeActivityHeader$2
        implements Runnable {

    final HomeActivityHeader outer;

    HomeActivityHeader$2(HomeActivityHeader homeactivityheader) {
        outer = homeactivityheader;
    }

    public void run() {
        x.v(6243, this);
    }
}
