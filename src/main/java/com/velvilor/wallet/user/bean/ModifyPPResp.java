/*
 * Response adding a single String resultObject to the fields inherited from BaseResp.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.common.bean.BaseResp;

public class ModifyPPResp extends BaseResp {
    private static final long serialVersionUID = -3929880845543712903L;

    public String resultObject;
}
