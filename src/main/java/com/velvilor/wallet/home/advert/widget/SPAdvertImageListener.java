package com.velvilor.wallet.home.advert.widget;

import com.velvilor.wallet.home.bean.SPAdvertDetail;

/**
 * Told of each advert loaded, by its slot id.
 */
public interface SPAdvertImageListener {
    void onLoadSuccess(String advertId, SPAdvertDetail advertDetail);
}
