/*
 * Response whose resultObject pairs a request number with a bound mobile number, both plain public
 * Strings set without any checks.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.common.bean.BaseResp;

public class ResetPPSmsResp extends BaseResp {
    private static final long serialVersionUID = -7997623111225808438L;

    public ResultObject resultObject;

    public static class ResultObject {

        /**
         * 交易请求流水号
         */
        public String requestNo;

        /**
         * 绑定的手机号码
         */
        public String bindMobile;
    }
}
