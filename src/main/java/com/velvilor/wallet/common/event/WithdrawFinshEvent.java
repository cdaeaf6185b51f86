/*
 * Mutable holder that pairs a BaseResp with a message string through plain getters and setters;
 * both fields stay null until set.
 */
package com.velvilor.wallet.common.event;

import com.velvilor.wallet.common.bean.BaseResp;
import com.security.inner.c8a7b1c.x;

public class WithdrawFinshEvent {


    private BaseResp baseResp;
    private String message;

    public BaseResp getBaseResp() {
        return baseResp;
    }

    public void setBaseResp(BaseResp baseResp) {
        this.baseResp = baseResp;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Passes this event to x.l with 1200 and casts the result to String; a non-String result
        // would throw ClassCastException.
        return (String) x.l(1200, this);
    }
}
