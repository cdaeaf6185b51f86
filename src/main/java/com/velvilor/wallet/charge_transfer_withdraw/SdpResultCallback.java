/*
 * Receives the outcome of a payment: onSuccess gets a result object and onFail gets an error code
 * string.
 */
package com.velvilor.wallet.charge_transfer_withdraw;

public interface SdpResultCallback {
    /**
     * 支付成功返回
     */
    public void onSuccess(Object object);

    /**
     * 支付失败返回
     */
    public void onFail(String errorCode);
}
