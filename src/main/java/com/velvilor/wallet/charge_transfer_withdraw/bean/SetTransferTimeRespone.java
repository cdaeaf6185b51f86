/*
 * Response to setting the transfer time, holding only an error code and its description. The
 * accessors and toString hand this and any argument to x with a fixed integer, and the getters
 * cast the result to String.
 */
package com.velvilor.wallet.charge_transfer_withdraw.bean;

import com.velvilor.wallet.common.bean.BaseResp;
import com.security.inner.c8a7b1c.x;

public class SetTransferTimeRespone extends BaseResp {

    private String errCode;
    private String errCodeDes;

    public String getErrCode() {
        return (String) x.l(760, this);
    }

    public String getErrCodeDes() {
        return (String) x.l(761, this);
    }

    public void setErrCode(String errCode) {
        x.v(762, this, errCode);
    }

    public void setErrCodeDes(String errCodeDes) {
        x.v(763, this, errCodeDes);
    }

    @Override
    public String toString() {
        return (String) x.l(764, this);
    }
}
