/*
 * Response carrying a single String resultObject alongside the inherited BaseResp fields.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.common.bean.BaseResp;

public class SetPwdResp extends BaseResp {
    private static final long serialVersionUID = -5078169154956418434L;

    public String resultObject;
}
