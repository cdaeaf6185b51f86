package com.velvilor.wallet.home.advert;

import android.content.Context;

import com.velvilor.wallet.home.advert.widget.SPAdvertImageListener;

/**
 * The old home's advert loader (the one of SPAdvertHelper).
 */
public class AdvertHelper extends SPAdvertHelper {
    public AdvertHelper(Context context, SPAdvertImageListener listener) {
        super(context, listener);
    }
}
