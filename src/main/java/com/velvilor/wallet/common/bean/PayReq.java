package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * A payment request of the old cashier (the packed WifiPay flows fill it).
 */
public class PayReq implements Serializable {
    private static final long serialVersionUID = 1L;
}
