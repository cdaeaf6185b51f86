/*
 * Response to an identity-card check. Its ResultObject carries only a request number, which stays
 * null until set.
 */
package com.velvilor.wallet.bankmanager.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class VerifyIDCardResp extends BaseResp {
    private static final long serialVersionUID = -924883505872352713L;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = -817204280147648163L;
        public String requestNo;
    }

    public ResultObject resultObject;
}
