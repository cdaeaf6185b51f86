package com.velvilor.wallet.home.advert.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The old home's bottom advert (the view of SPAdvertImageView).
 */
public class AdvertImageView extends SPAdvertImageView {
    public AdvertImageView(Context context) {
        super(context);
    }

    public AdvertImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
