package com.velvilor.wallet.common.bean;

/**
 * The old home page's application list answer.
 */
public class ApplicationRes extends BaseResp {
    private static final long serialVersionUID = 1L;
}
