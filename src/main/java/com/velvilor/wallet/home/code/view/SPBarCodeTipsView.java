/*
 * Inflates a one-button barcode tip panel that hides itself when the user taps the button. Each
 * constructor runs init, which inflates the layout, finds the button and registers this view as
 * its click listener. There is no data to load.
 */
package com.velvilor.wallet.home.code.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.wallet.R;
import com.velvilor.wallet.pay.pay.util.SPInitView;

/**
 * Barcode tips view
 */
public class SPBarCodeTipsView extends LinearLayout implements SPInitView, View.OnClickListener {

    private Button btnTipsKnow;

    public SPBarCodeTipsView(Context context) {
        super(context);
        init();
    }

    public SPBarCodeTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SPBarCodeTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * The layout must be inflated before initListener runs. Otherwise btnTipsKnow is still null
     * and setOnClickListener throws.
     */
    @Override
    public void init() {
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.wifipay_view_barcode_tips, this);
        btnTipsKnow = findViewById(R.id.wifipay_barcode_tips_btn);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        btnTipsKnow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every click is reported to auto-tracking before it is handled.
        SPAutoTrackApi.trackViewOnClick(v);
        if (v == btnTipsKnow) {
            // GONE hides the panel and frees its layout space, and nothing in this class shows it
            // again.
            setVisibility(GONE);
        }
    }

}
