/*
 * One entry of the cashier's coupon list: id, name, description, sequence and active and default
 * markers, all held as Strings. Each getter, setter and toString passes a distinct key and this
 * instance to x.
 */
package com.velvilor.wallet.pay.newpay.bean;

import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class CouponDetails implements Serializable {
    private static final long serialVersionUID = 276191701397660127L;
    private String couponId;
    private String desc;
    /**
     * isActive and isDefault are Strings, not booleans, so callers compare their text to tell the
     * state.
     */
    private String isActive;
    private String isDefault;
    private String name;
    /**
     * A String sequence orders as text when sorted unparsed: "10" comes before "9".
     */
    private String sequence;

    public CouponDetails() {
    }

    public String getCouponId() {
         return (String)x.l(7060, this);
    }

    public String getDesc() {
         return (String)x.l(7061, this);
    }

    public String getIsActive() {
         return (String)x.l(7062, this);
    }

    public String getIsDefault() {
         return (String)x.l(7063, this);
    }

    public String getName() {
        return (String)x.l(7064, this);
    }

    public String getSequence() {
        return (String)x.l(7065, this);
    }

    public void setCouponId(String couponId) {
        x.v(7066, this, couponId);
    }

    public void setDesc(String desc) {
        x.v(7067, this, desc);
    }

    public void setIsActive(String isActive) {
        x.v(7068, this, isActive);
    }

    public void setIsDefault(String isDefault) {
        x.v(7069, this, isDefault);
    }

    public void setName(String name) {
        x.v(7070, this, name);
    }

    public void setSequence(String sequence) {
        x.v(7071, this, sequence);
    }

    /**
     * Overrides Object.toString with the String cast result of x.l.
     */
    public String toString() {
        return (String)x.l(7072, this);
    }
}
