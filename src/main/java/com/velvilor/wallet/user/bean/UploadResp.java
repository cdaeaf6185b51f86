/*
 * Response whose nested Serializable resultObject carries only a mobile String; the explicit empty
 * constructor behaves exactly like the default one.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class UploadResp extends BaseResp {
    private static final long serialVersionUID = 3736746212192161378L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {

        private static final long serialVersionUID = 228570838348227223L;

        public ResultObject() {
        }

        /**
         * 脱敏过的手机号
         */
        public String mobile;
    }
}
