package com.velvilor.wallet.pay.pay.manager;

/**
 * Told of the cashier's answer to the prepaid order (an SPCashierRespone), or of its failure (an
 * SPError); the fail callback returns whether it handled the error.
 */
public interface SPIPrePayServiceCallback {
    void handlePrePayServiceStart();

    void handlePrePayServiceCallback(Object response);

    boolean handlePrePayServiceFailCallback(Object error);
}
