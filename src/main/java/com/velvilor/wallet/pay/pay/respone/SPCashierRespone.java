package com.velvilor.wallet.pay.pay.respone;

import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.pay.pay.bean.SPCashierResultObject;

/**
 * The cashier's answer to the unified pay request (/payment/v3/unifiedpay.htm). The pay platform
 * answers "0" for success (SPPayEntryActivity checks that code).
 */
public class SPCashierRespone extends SPBaseNetResponse {
    private static final long serialVersionUID = 1L;

    private SPCashierResultObject resultObject;

    @Override
    public boolean isSuccessful() {
        return "0".equals(resultCode);
    }

    public SPCashierResultObject getResultObject() {
        return resultObject;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }
}
