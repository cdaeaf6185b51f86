/*
 * Serializable voucher: id, title, icon, condition text, discount, reduction, remaining payable
 * amount, expiry and a default-checked flag. The accessors and toString pass a key and this
 * instance to x. getChecked and isZeroRMB read defaultChecked and actPayAmount directly instead of
 * going through x.
 */
package com.velvilor.wallet.pay.newpay.bean;

import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class VoucherBO implements Serializable {
    private static final long serialVersionUID = 6473861805949346590L;
    /**
     * Kept as text and read by isZeroRMB, which matches it against "0" exactly.
     */
    private String actPayAmount;
    private String condition;
    /**
     * Read in two ways: through x.z by isDefaultChecked, and directly by getChecked.
     */
    private boolean defaultChecked;
    private String discount;
    private String expireTime;
    private String icon;
    private String reduceAmount;
    private String title;
    private String voucherId;

    public VoucherBO() {
    }

    public String getActPayAmount() {
        return  (String)x.l(7078, this);
    }

    public String getCondition() {
        return  (String)x.l(7079, this);
    }

    public String getDiscount() {
        return  (String)x.l(7080, this);
    }

    public String getExpireTime() {
        return  (String)x.l(7081, this);
    }

    public String getIcon() {
        return  (String)x.l(7082, this);
    }

    public String getReduceAmount() {
        return  (String)x.l(7083, this);
    }

    public String getTitle() {
        return  (String)x.l(7084, this);
    }

    public String getVoucherId() {
        return  (String)x.l(7085, this);
    }

    /**
     * Uses x.z, so it does not read the field the way getChecked does.
     */
    public boolean isDefaultChecked() {
        return  x.z(7086, this);
    }

    public void setActPayAmount(String actPayAmount) {
        x.v(7087, this, actPayAmount);
    }

    public void setCondition(String condition) {
        x.v(7088, this, condition);
    }

    public void setDefaultChecked(boolean defaultChecked) {
        x.v(7089, this, defaultChecked);
    }

    public void setDiscount(String discount) {
        x.v(7090, this, discount);
    }

    public void setExpireTime(String expireTime) {
        x.v(7091, this, expireTime);
    }

    public void setIcon(String icon) {
        x.v(7092, this, icon);
    }

    public void setReduceAmount(String reduceAmount) {
        x.v(7093, this, reduceAmount);
    }

    public void setTitle(String title) {
        x.v(7094, this, title);
    }

    public void setVoucherId(String voucherId) {
        x.v(7095, this, voucherId);
    }

    public String toString() {
        return  (String)x.l(7096, this);
    }

    /** 1 when this is the checked voucher (OrderConfirmDialog reads it), else 0. */
    public int getChecked() {
        // Example: defaultChecked true gives 1; on a fresh instance the field is false, which
        // gives 0.
        return defaultChecked ? 1 : 0;
    }

    /** Whether nothing is left to pay with this voucher. */
    public boolean isZeroRMB() {
        // Exact text match with equals called on the literal: "0" gives true, while "0.00", "0.0"
        // or " 0" give false. A null actPayAmount gives false without throwing.
        return "0".equals(actPayAmount);
    }
}
