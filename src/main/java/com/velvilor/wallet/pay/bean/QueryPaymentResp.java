package com.velvilor.wallet.pay.bean;

import com.velvilor.wallet.common.bean.BaseResp;

/** The old flow's answer of the payment tools a business may use (query/v2/queryPaymentToolCache). */
public class QueryPaymentResp extends BaseResp {
    private static final long serialVersionUID = 1L;
}
