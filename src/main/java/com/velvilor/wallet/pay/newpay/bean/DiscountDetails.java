/*
 * One named entry of the cashier's discount list, with its sequence; both Strings are read and
 * written through x with one key per method.
 */
package com.velvilor.wallet.pay.newpay.bean;

import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class DiscountDetails implements Serializable {
    private static final long serialVersionUID = -7845451207409149556L;
    private String discountName;
    /**
     * Held as text, so "10" sorts before "2" unless it is parsed as a number.
     */
    private String sequence;

    public DiscountDetails() {
    }

    public String getDiscountName() {
        return  (String)x.l(7073, this);
    }

    public String getSequence() {
       return (String)x.l(7074, this);
    }

    public void setDiscountName(String discountName) {
        x.v(7075, this, discountName);
    }

    public void setSequence(String sequence) {
        x.v(7076, this, sequence);
    }

    public String toString() {
        return (String)x.l(7077, this);
    }
}
