/*
 * Text for offering a contract to pay without a password: title, plan description and a membership
 * string. Each getter, setter and toString passes a distinct key and this instance to x.
 * CashierResultObject holds one of these next to a separate flag for whether to show it.
 */
package com.velvilor.wallet.pay.newpay.bean;

import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class WithoutPayPwdContract implements Serializable {
    private static final long serialVersionUID = -5706470815537701512L;
    private String contractTitle;
    private String planDescription;
    /**
     * A String, not a boolean, so callers compare its text.
     */
    private String withoutPayPwdMember;

    public WithoutPayPwdContract() {
    }

    public String getContractTitle() {
         return  (String)x.l(7097, this);
    }

    public String getPlanDescription() {
         return  (String)x.l(7098, this);
    }

    public String getWithoutPayPwdMember() {
         return  (String)x.l(7099, this);
    }

    public void setContractTitle(String contractTitle) {
        x.v(7100, this, contractTitle);
    }

    public void setPlanDescription(String planDescription) {
        x.v(7101, this, planDescription);
    }

    public void setWithoutPayPwdMember(String withoutPayPwdMember) {
        x.v(7102, this, withoutPayPwdMember);
    }

    /**
     * Overrides Object.toString with the String cast result of x.l.
     */
    public String toString() {
        return  (String)x.l(7103, this);
    }
}
