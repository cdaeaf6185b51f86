package com.velvilor.wallet.pay.pay.bean;

import java.io.Serializable;

/** A coupon applied to an order by the cashier; its id goes along with the payment. */
public class SPCouponDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    private String couponId;

    public String getCouponId() {
        return couponId;
    }
}
