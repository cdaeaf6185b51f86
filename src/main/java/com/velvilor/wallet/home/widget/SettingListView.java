/*
 * ListView whose constructors pass straight to the superclass; measuring goes to x.v with both
 * measure specs. Android requires onMeasure to end with setMeasuredDimension, directly or through
 * super.onMeasure, or layout throws IllegalStateException.
 */
package com.velvilor.wallet.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.security.inner.c8a7b1c.x;

public class SettingListView extends ListView {

    public SettingListView(Context context) {
        super(context);
    }

    public SettingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SettingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        x.v(6293, this, widthMeasureSpec, heightMeasureSpec);
    }
}
