/*
 * Response to the pre-signing step. Its ResultObject holds only a request number, null until set,
 * beside whatever BaseResp carries.
 */
package com.velvilor.wallet.bankmanager.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class BindCardPreSignResp extends BaseResp {
    private static final long serialVersionUID = -2156322617286477455L;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = -2552642526457453790L;
        public String requestNo;
    }

    public ResultObject resultObject;
}
