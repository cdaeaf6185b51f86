/*
 * Response to entering the bind-card flow, carrying only the signing method as a string.
 */
package com.velvilor.wallet.bankmanager.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class BindCardEntryResp extends BaseResp {
    private static final long serialVersionUID = 8772196608536340919L;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 2310835983976904805L;
        //签约方式
        public String signWay;
    }

    /**
     * Null until assigned, so readers must check it before reading signWay.
     */
    public ResultObject resultObject;
}
