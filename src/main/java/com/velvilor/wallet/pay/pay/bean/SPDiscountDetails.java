package com.velvilor.wallet.pay.pay.bean;

import java.io.Serializable;

/** A discount the cashier grants on an order (its name is shown beside the amount). */
public class SPDiscountDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    private String discountName;

    public String getDiscountName() {
        return discountName;
    }
}
