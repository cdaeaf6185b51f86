package com.velvilor.wallet.bizbase.response;

import com.velvilor.wallet.bizbase.bean.SPPayCard;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The user's wallet facts: balance (yuan), real name and ID number, whether a pay password is set
 * ("Y"/"N"), frozen, the ID card's expiry state, and the payment tools.
 */
public class SPHomeCztInfoResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;

        public String loginName;
        public String trueName;
        public String certNo;
        public String availableBalance;
        public String isSetDigitPwd;
        public boolean isFreeze;
        public String certCardExpiredStatus;
        public PaymentTool paymentTool;
    }

    public static class PaymentTool implements Serializable {
        private static final long serialVersionUID = 1L;

        private List<SPPayCard> items;

        public List<SPPayCard> getItems() {
            return items;
        }
    }
}
