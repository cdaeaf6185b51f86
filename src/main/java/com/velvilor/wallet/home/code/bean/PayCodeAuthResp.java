/*
 * BaseResp subclass wrapping a single AuthCodeResult. Its getter, setter and toString each pass a
 * distinct key and this instance to x, and the getter casts the result to AuthCodeResult.
 */
package com.velvilor.wallet.home.code.bean;

import com.velvilor.wallet.common.bean.BaseResp;
import com.security.inner.c8a7b1c.x;

public class PayCodeAuthResp extends BaseResp {
    private static final long serialVersionUID = 6116410940207388301L;

    private AuthCodeResult resultObject;

    public AuthCodeResult getResultObject() {
        return (AuthCodeResult) x.l(5618, this);
    }

    public void setResultObject(AuthCodeResult resultObject) {
        x.v(5619, this, resultObject);
    }

    @Override
    public String toString() {
        return (String) x.l(5620, this);
    }
}
