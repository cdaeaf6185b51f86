/*
 * Response to a pay-password check, whose result is one plain string.
 */
package com.velvilor.wallet.bankmanager.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class VerifyPayPwdResp extends BaseResp implements Serializable {
    private static final long serialVersionUID = 8502067912526705218L;

    public String resultObject;

}
