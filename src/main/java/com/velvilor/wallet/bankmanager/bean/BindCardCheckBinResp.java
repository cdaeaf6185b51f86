/*
 * Response to a card-number check, naming the bank and card type, the protocols to show and
 * whether an SMS must be sent. Its flags are strings, not booleans.
 */
package com.velvilor.wallet.bankmanager.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;
import java.util.List;

public class BindCardCheckBinResp extends BaseResp {


    private static final long serialVersionUID = -5694386803428734380L;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 527882517099976732L;
        public String bankCode;
        public String bankName;
        /**
         * Same element type that ProtocolAdapter lists by title.
         */
        public List<BankProtocolBO> bankProtocols;
        public String cardType;
        public String needSendSms;//需要发送短信
    }

    public ResultObject resultObject;
}
