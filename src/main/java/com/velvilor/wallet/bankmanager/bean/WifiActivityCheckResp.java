/*
 * Response to an activity check, returning a member id and a request number in ResultObject. Both
 * are strings and stay null until set.
 */
package com.velvilor.wallet.bankmanager.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class WifiActivityCheckResp extends BaseResp {


    private static final long serialVersionUID = 7755123154161018932L;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = -5144729456189172591L;
        public String memberId;
        public String requestNo;
    }

    public ResultObject resultObject;
}
