/*
 * Response for cancelling a card signing; its result is one plain string beside whatever BaseResp
 * carries.
 */
package com.velvilor.wallet.bankmanager.bean;

import com.velvilor.wallet.common.bean.BaseResp;

public class BindCardCancelSignResp extends BaseResp {
    private static final long serialVersionUID = -536616663922831849L;
    public String resultObject;
}
