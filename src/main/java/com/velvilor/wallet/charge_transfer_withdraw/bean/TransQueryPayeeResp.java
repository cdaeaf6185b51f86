/*
 * Response to a payee lookup, giving the payee's real name and member id in ResultObject.
 */
package com.velvilor.wallet.charge_transfer_withdraw.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class TransQueryPayeeResp extends BaseResp {
    private static final long serialVersionUID = 3951105510292608904L;
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = -2073445980958973339L;
        public String trueName;
        /**
         * An identifier string, kept separate from the displayable trueName.
         */
        public String payeeMemberId;
    }
}
