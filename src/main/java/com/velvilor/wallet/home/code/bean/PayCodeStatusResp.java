/*
 * BaseResp subclass carrying one status String plus error-code and error-description accessors.
 * Each accessor forwards to x with its own key, and getters cast the result to String.
 */
package com.velvilor.wallet.home.code.bean;

import com.velvilor.wallet.common.bean.BaseResp;
import com.security.inner.c8a7b1c.x;

public class PayCodeStatusResp extends BaseResp {

    private static final long serialVersionUID = -2349384062454598547L;

    /**
     * 二维码使用状态
     */
    private String status;


    /**
     * Static: it passes only the key to x.j, with no instance, and returns the primitive long that
     * comes back.
     */
    public static long getSerialVersionUID() {
        return x.j(5639);
    }

    public String getErrorCode() {
        return (String) x.l(5640, this);
    }

    public String getErrorCodeDes() {
        return (String) x.l(5641, this);
    }

    public String getStatus() {
        return (String) x.l(5642, this);
    }

    public void setErrorCode(String errorCode) {
        x.v(5643, this, errorCode);
    }

    public void setErrorCodeDes(String errorCodeDes) {
        x.v(5644, this, errorCodeDes);
    }

    public void setStatus(String status) {
        x.v(5645, this, status);
    }
}
