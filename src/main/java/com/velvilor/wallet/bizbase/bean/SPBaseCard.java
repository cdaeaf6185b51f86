package com.velvilor.wallet.bizbase.bean;

import java.io.Serializable;

/**
 * Base of the wallet's card beans (payment tools, wallet cards).
 */
public class SPBaseCard implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The line a card list shows for this card (the balance for the balance tool). */
    public String getName(String balance) {
        return null;
    }
}
