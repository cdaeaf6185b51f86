/*
 * Reply to the cashier request. It extends BaseResp, names Serializable itself and holds a
 * CashierResultObject and a success string. Every accessor and toString passes its own key and
 * this instance to x and casts the result where a type is needed.
 */
package com.velvilor.wallet.pay.newpay.bean;

import com.velvilor.wallet.common.bean.BaseResp;
import com.security.inner.c8a7b1c.x;

import java.io.Serializable;

public class CashierRespone extends BaseResp implements Serializable {
    private static final long serialVersionUID = 5264160047347295273L;
    private CashierResultObject resultObject;
    private String success;

    public CashierRespone() {
    }

    /**
     * No result code or message field is declared here; the getters and setters for them go
     * through x like the rest.
     */
    public String getResultCode() {
        return (String)x.l(7018, this);
    }

    public String getResultMessage() {
        return (String)x.l(7019, this);
    }

    /**
     * The caller gets the cast result of x.l; a null result is returned as null rather than
     * failing.
     */
    public CashierResultObject getResultObject() {
        return (CashierResultObject)x.l(7020, this);
    }

    public String getSuccess() {
        return (String)x.l(7021, this);
    }

    public void setResultCode(String resultCode) {
        x.v(7022, this, resultCode);
    }

    public void setResultMessage(String resultMessage) {
        x.v(7023, this, resultMessage);
    }

    public void setResultObject(CashierResultObject resultObject) {
        x.v(7024, this, resultObject);
    }

    public void setSuccess(String success) {
        x.v(7025, this, success);
    }

    /**
     * Overrides Object.toString; a non-String result of x.l would throw ClassCastException at this
     * cast.
     */
    public String toString() {
        return (String)x.l(7026, this);
    }
}
