/*
 * Response to completing a card signing. It returns the agreement serial, the account id created
 * by binding, and a request number used for setting the pay password.
 */
package com.velvilor.wallet.bankmanager.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class BindCardDoSignResp extends BaseResp {
    private static final long serialVersionUID = 923224830930848786L;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 3608640569737554179L;
        //鉴权流水
        public String agreementNo;
        //绑卡结束后帐户Id
        public String bankAccountId;
        public String setPayPwdRequestNo;
    }

    public ResultObject resultObject;

    @Override
    public String toString() {
        // ResultObject has no toString of its own, so this prints its class name and hash code
        // rather than its fields.
        return "BindCardDoSignResp{" +
                "resultObject=" + resultObject +
                '}';
    }
}
