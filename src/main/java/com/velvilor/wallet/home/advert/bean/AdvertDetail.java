package com.velvilor.wallet.home.advert.bean;

import com.velvilor.wallet.home.bean.SPAdvertDetail;

/**
 * The old home's advert (the fields of SPAdvertDetail).
 */
public class AdvertDetail extends SPAdvertDetail {
    private static final long serialVersionUID = 1L;
}
