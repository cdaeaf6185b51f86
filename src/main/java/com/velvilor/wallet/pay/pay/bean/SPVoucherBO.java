package com.velvilor.wallet.pay.pay.bean;

import java.io.Serializable;

/**
 * A coupon (voucher) the cashier offers for an order. Amounts are in fen; actPayAmount is what is
 * left to pay with this voucher; defaultChecked marks the one in use.
 */
public class SPVoucherBO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String actPayAmount;
    private String condition;
    private boolean defaultChecked;
    private String discount;
    private String expireTime;
    private String reduceAmount;
    private String title;
    private String voucherId;

    public String getActPayAmount() {
        return actPayAmount;
    }

    public String getCondition() {
        return condition;
    }

    public boolean isDefaultChecked() {
        return defaultChecked;
    }

    public void setDefaultChecked(boolean defaultChecked) {
        this.defaultChecked = defaultChecked;
    }

    public String getDiscount() {
        return discount;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getReduceAmount() {
        return reduceAmount;
    }

    public String getTitle() {
        return title;
    }

    public String getVoucherId() {
        return voucherId;
    }
}
