/*
 * Response adding one String resultObject to the inherited BaseResp fields.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.common.bean.BaseResp;

public class ResetPPConfirmResp extends BaseResp {
    private static final long serialVersionUID = 3972165782603501545L;

    public String resultObject;
}
