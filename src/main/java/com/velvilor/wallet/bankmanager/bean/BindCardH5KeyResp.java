/*
 * Response holding a single request token number for a bind-card step, nested in ResultObject like
 * the other responses here.
 */
package com.velvilor.wallet.bankmanager.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class BindCardH5KeyResp extends BaseResp {
    private static final long serialVersionUID = 4990120985531624888L;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 866782905408466777L;
        public String requestTokenNo;
    }

    public ResultObject resultObject;
}
