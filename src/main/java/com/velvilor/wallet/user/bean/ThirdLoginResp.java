/*
 * Response wrapping member id, login name and token in a Serializable nested object; both levels
 * override toString.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class ThirdLoginResp extends BaseResp {

    private static final long serialVersionUID = -2912763100124135316L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1090665466262458159L;

        public String memberId;
        public String loginName;
        public String thirdToken;

        public String toString() {
            // thirdToken sits outside the brackets: memberId m1, loginName n and thirdToken t give
            // [memberId=m1,loginName=n]thirdToken=t, and null fields print as null.
            return "[memberId=" + this.memberId + ",loginName=" + this.loginName + "]" + "thirdToken=" + this.thirdToken;

        }

    }

    public String toString() {
        // Concatenation calls ResultObject.toString, so the token is part of this output; a null
        // resultObject prints as [resultObject=null].
        return "[resultObject=" + resultObject + "]";
    }
}
