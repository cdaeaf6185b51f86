package com.velvilor.wallet.home.advert.widget;

import com.velvilor.wallet.home.advert.bean.AdvertDetail;

/**
 * The old home's listener of loaded adverts.
 */
public interface AdvertImageListener {
    void onLoadSuccess(String imgUrl, AdvertDetail advertDetail);
}
