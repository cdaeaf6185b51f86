/*
 * Response whose nested Serializable resultObject describes one member: id, real name, masked
 * certificate number and two flags. The flags are Strings rather than booleans, so callers compare
 * their text, and no allowed values are fixed here.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class WeakLoginQueryPayeeResp extends BaseResp {

    private static final long serialVersionUID = -3122843159989921449L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {

        private static final long serialVersionUID = 1227396280554318805L;

        /**
         * 用户Id
         */
        public String memberId;

        /**
         * 是否有实名认证
         */
        public String hasRealNameVerifyFlag;

        /**
         * 真实姓名
         */
        public String trueName;

        /**
         * 身份证号码(脱敏)
         */
        public String certNo;

        /**
         * 是否已是用户
         */
        public String hasCreatedMemberFlag;

        public ResultObject() {
        }
    }
}
