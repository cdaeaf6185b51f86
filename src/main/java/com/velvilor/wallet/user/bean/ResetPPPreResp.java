/*
 * Response whose nested resultObject holds only a request number; the nested class is Serializable
 * with a serialVersionUID separate from the outer one.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class ResetPPPreResp extends BaseResp {
    private static final long serialVersionUID = 5015761991689930396L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {

        private static final long serialVersionUID = -4393245143083059086L;

        public String requestNo;// 交易流水号
    }
}
