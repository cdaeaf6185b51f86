package com.velvilor.wallet.home.response;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the wallet bill, newest first: each line's business (bizCode, bizDesc), direction
 * (2: in), amount (yuan), state and time (yyyy-MM-dd HH:mm:ss).
 */
public class SPWalletDetailResp extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    public ResultObjectBean resultObject;

    public static class ResultObjectBean implements Serializable {
        private static final long serialVersionUID = 1L;

        public int totalCount;
        public List<ListBean> list;

        public static class ListBean implements Serializable {
            private static final long serialVersionUID = 1L;

            public String orderNo;
            public String bizCode;
            public String bizDesc;
            public String direction;
            public String amount;
            public String status;
            public String statusDesc;
            public String tradeTime;
        }
    }
}
