package com.velvilor.wallet.pay.bean;

import java.io.Serializable;

/**
 * An order as the old pay platform queried it; only the packed old pay platform reads it.
 */
public class QueryOrderInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
