package com.velvilor.wallet.bindcard.respone;

import com.velvilor.wallet.bindcard.bean.SPBankProtocolBO;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;
import java.util.ArrayList;

/** A card number's bank: name, code, card type ("DR"/"CR"), whether binding sends an SMS, the bank's agreements. */
public class SPBindCardCheckBinResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1L;
        public String bankName;
        public String bankCode;
        public String cardType;
        public String needSendSms;
        public ArrayList<SPBankProtocolBO> bankProtocols;
    }
}
