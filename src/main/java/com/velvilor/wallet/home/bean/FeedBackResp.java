package com.velvilor.wallet.home.bean;

import com.velvilor.wallet.common.bean.BaseResp;

/**
 * The old feedback page's answer.
 */
public class FeedBackResp extends BaseResp {
    private static final long serialVersionUID = 1L;
}
