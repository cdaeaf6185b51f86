/*
 * Response to a delayed-transfer query, holding a delay type, an error code and its description.
 * Each getter, each setter and toString passes this and any argument to x with its own fixed
 * integer. The getters and toString cast what x returns to String.
 */
package com.velvilor.wallet.charge_transfer_withdraw.bean;

import com.velvilor.wallet.common.bean.BaseResp;
import com.security.inner.c8a7b1c.x;

public class QueryTransferTime extends BaseResp {

    private String errCodeDes;
    private String delayTransferType;
    private String errCode;

    public String getDelayTransferType() {
        return (String) x.l(753, this);
    }

    public String getErrCode() {
        return (String) x.l(754, this);
    }

    public String getErrCodeDes() {
        return (String) x.l(755, this);
    }

    public void setDelayTransferType(String delayTransferType) {
        x.v(756, this, delayTransferType);
    }

    public void setErrCode(String errCode) {
        x.v(757, this, errCode);
    }

    public void setErrCodeDes(String errCodeDes) {
        x.v(758, this, errCodeDes);
    }

    @Override
    public String toString() {
        // The result is cast to String, so x must return a String or null here, or the cast throws
        // ClassCastException.
        return (String) x.l(759, this);
    }
}
