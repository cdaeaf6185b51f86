/*
 * Bar-code tips view built on LinearLayout whose constructors and callbacks all forward to x.v,
 * each with its own integer selector and the view itself. Every constructor runs the superclass
 * constructor first and then init(), so the same setup runs whether the view is built in code or
 * inflated from XML with attributes.
 */
package com.velvilor.wallet.home.code.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velvilor.wallet.common.iface.InitView;
import com.security.inner.c8a7b1c.x;

/**
 * bar code  tips page
 */
public class BarCodeTipsView extends LinearLayout implements InitView, View.OnClickListener {

    /**
     * No line in this class assigns this button, so any value it holds comes from code reached
     * through x.
     */
    private Button btnTipsKnow;

    public BarCodeTipsView(Context context) {
        super(context);
        init();
    }

    public BarCodeTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarCodeTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void init() {
        x.v(6023, this);
    }

    @Override
    public void initView() {
        x.v(6026, this);
    }

    @Override
    public void initData() {
        x.v(6024, this);
    }

    @Override
    public void initListener() {
        x.v(6025, this);
    }

    @Override
    public void onClick(View v) {
        // The tapped view v is forwarded with this, so any check of which child was clicked
        // happens inside x.v.
        x.v(6027, this, v);
    }
}
