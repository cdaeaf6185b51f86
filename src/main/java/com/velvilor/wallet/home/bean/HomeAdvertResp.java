package com.velvilor.wallet.home.bean;

import com.velvilor.wallet.common.bean.BaseResp;

/**
 * The old home's advert answer.
 */
public class HomeAdvertResp extends BaseResp {
    private static final long serialVersionUID = 1L;
}
