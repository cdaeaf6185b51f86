package com.velvilor.wallet.common.bean;

/**
 * The old real-name query answer.
 */
public class QueryRNInfoResp extends BaseResp {
    private static final long serialVersionUID = 1L;
}
