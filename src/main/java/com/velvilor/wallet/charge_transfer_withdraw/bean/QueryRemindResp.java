/*
 * Response with identity details in ResultObject: a real name, a certificate number and an
 * identity status. It also has its own errorCode and errorMessage. The outer class declares
 * Serializable itself as well as extending BaseResp.
 */
package com.velvilor.wallet.charge_transfer_withdraw.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class QueryRemindResp extends BaseResp implements Serializable {

    private static final long serialVersionUID = 7908269087797929471L;
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 7902906897445098042L;
        public String trueName;
        public String certNo;
        public String identityStatus;
        public String errorCode;
        public String errorMessage;
    }
}
