/*
 * Click listener that keeps its MyDetailAdapter and passes each click, with the view, to x.v.
 */
package com.velvilor.wallet.home.adapter;

import android.view.View;

import com.security.inner.c8a7b1c.x;

class MyDetailAdapter$1 implements View.OnClickListener {
    final MyDetailAdapter this$0;

    MyDetailAdapter$1(MyDetailAdapter mydetailadapter) {
        this$0 = mydetailadapter;
    }

    @Override
    public void onClick(View view) {
    	x.v(5282, this, view);
    }
}
