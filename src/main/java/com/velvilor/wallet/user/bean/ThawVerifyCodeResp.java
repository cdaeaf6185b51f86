/*
 * Response whose nested resultObject carries a single requestNo String; both classes implement
 * Serializable, and the explicit empty constructor adds nothing beyond the default.
 */
package com.velvilor.wallet.user.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class ThawVerifyCodeResp extends BaseResp implements Serializable {

    private static final long serialVersionUID = -4182651504914977619L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {

        private static final long serialVersionUID = -6973709266826213756L;

        public ResultObject() {
        }

        public String requestNo;
    }
}
