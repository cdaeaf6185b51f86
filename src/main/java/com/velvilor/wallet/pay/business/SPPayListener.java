package com.velvilor.wallet.pay.business;

/** A cashier screen that lets the payer try again after a refused password. */
public interface SPPayListener {
    void rePay();
}
