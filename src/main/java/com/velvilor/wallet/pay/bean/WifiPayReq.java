package com.velvilor.wallet.pay.bean;

import java.io.Serializable;

/**
 * A pay request of the old cashier, built from a UnionOrder; only the packed old pay flows fill and read it.
 */
public class WifiPayReq implements Serializable {
    private static final long serialVersionUID = 1L;
}
