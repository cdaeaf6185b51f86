/*
 * Draws the pay code passed as SHOW_PAY_CODE as a Code 128 bitmap as wide as the screen and 120 dp
 * high. It shows the bitmap alone, without the title bar, and closes when the image is tapped.
 */
package com.velvilor.wallet.home.code.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velvilor.core.util.SPDisplayUtil;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.home.code.source.SPBarcodeFormat;
import com.velvilor.wallet.home.code.source.SPCodeUtils;

/**
 * The pay code as a large barcode with its digits (SHOW_PAY_CODE), across the screen. A tap closes it.
 */
public class SPBarCodeActivity extends SPBaseActivity implements View.OnClickListener {
    private ImageView imgCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgCode = new ImageView(this);
        imgCode.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setContentView(imgCode);
        setTitleBarVisibility(View.GONE);
        String payCode = getIntent().getStringExtra("SHOW_PAY_CODE");
        // The bitmap is drawn once, in onCreate, from the screen width in pixels and 120 dp
        // converted to pixels.
        Bitmap bitmap = SPCodeUtils.createBarCode(payCode, SPBarcodeFormat.CODE_128, SPDisplayUtil.getScreenWidth(), SPDisplayUtil.dip2px(120.0F), null, true);
        // With no bitmap the image stays empty, but a tap still closes the page.
        if (bitmap != null) {
            imgCode.setImageBitmap(bitmap);
        }
        imgCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
