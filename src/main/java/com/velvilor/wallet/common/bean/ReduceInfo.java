package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * A price reduction of the old cashier.
 */
public class ReduceInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
