/*
 * Reply to a payment authorization. It extends BaseResp and holds an AuthResultObject and a
 * success string. Each getter and setter, including those for the result code and message, goes
 * through x with its own integer key.
 */
package com.velvilor.wallet.pay.newpay.bean;

import com.velvilor.wallet.common.bean.BaseResp;
import com.security.inner.c8a7b1c.x;

public class AuthPayRespone extends BaseResp {
    private static final long serialVersionUID = 7900041277170535670L;
    private AuthResultObject resultObject;
    private String success;

    public AuthPayRespone() {
    }

    /**
     * This class declares no result code or message fields; the getters and setters for them go
     * through x like the others.
     */
    public String getResultCode() {
        return (String)x.l(6979, this);
    }

    public String getResultMessage() {
        return (String)x.l(6980, this);
    }

    public AuthResultObject getResultObject() {
        return (AuthResultObject)x.l(6981, this);
    }

    public String getSuccess() {
        return (String)x.l(6982, this);
    }

    public void setResultCode(String resultCode) {
        x.v(6983, this, resultCode);
    }

    public void setResultMessage(String resultMessage) {
        x.v(6984, this, resultMessage);
    }

    /**
     * The argument is passed to x as given; a null here is not checked in this class.
     */
    public void setResultObject(AuthResultObject resultObject) {
        x.v(6985, this, resultObject);
    }

    public void setSuccess(String success) {
        x.v(6986, this, success);
    }
}
