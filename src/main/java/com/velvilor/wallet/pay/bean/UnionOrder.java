package com.velvilor.wallet.pay.bean;

import java.io.Serializable;

/**
 * An order of the old cashier (as the old flows receive it from the order service); only the packed old pay flows read it.
 */
public class UnionOrder implements Serializable {
    private static final long serialVersionUID = 1L;
}
