package com.velvilor.wallet.pay.bean;

import java.io.Serializable;

/**
 * The pending payment's SMS step of the old cashier's order; only packed code reads it.
 */
public class PaymentResult implements Serializable {
    private static final long serialVersionUID = 1L;
}
