package com.velvilor.wallet.common.bean;

import java.io.Serializable;

/**
 * A payment card (balance or bank card) of the old cashier; seqNum orders the cards.
 */
public class PayCard implements Serializable {
    private static final long serialVersionUID = 1L;

    public int seqNum;
}
