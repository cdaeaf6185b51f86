/*
 * Callback with two outcomes for a prepay-service query: a CashierRespone on success, or an error
 * string on failure.
 */
package com.velvilor.wallet.pay.newpay.manager;

import com.velvilor.wallet.pay.newpay.bean.CashierRespone;

public interface IPrePayServiceCallback {
    public void handlePrePayServiceCallback(CashierRespone cashierRespone);

    public void onPrePayServiceError(String error);
}
