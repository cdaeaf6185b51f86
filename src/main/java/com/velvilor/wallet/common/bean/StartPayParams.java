package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * Parameters of a payment started by the old (packed) cashier flows.
 */
public class StartPayParams implements Serializable {
    private static final long serialVersionUID = 1L;
}
