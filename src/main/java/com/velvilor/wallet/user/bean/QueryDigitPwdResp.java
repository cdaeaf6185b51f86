/*
 * Response carrying one String resultObject beside the inherited BaseResp fields.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.common.bean.BaseResp;

public class QueryDigitPwdResp extends BaseResp {
    private static final long serialVersionUID = -6292435150637907468L;

    public String resultObject;
}
