package com.velvilor.wallet.home.bean;

import com.velvilor.wallet.common.bean.BaseResp;

/**
 * The old home's switches answer (global maintenance and its notice).
 */
public class HomeConfigResp extends BaseResp {
    private static final long serialVersionUID = 1L;
}
