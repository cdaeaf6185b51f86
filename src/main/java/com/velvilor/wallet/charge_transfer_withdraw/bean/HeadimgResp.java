/*
 * Response that adds one icon string, inside a Serializable ResultObject, to what BaseResp
 * provides.
 */
package com.velvilor.wallet.charge_transfer_withdraw.bean;

import com.velvilor.wallet.common.bean.BaseResp;

import java.io.Serializable;

public class HeadimgResp extends BaseResp {

    private static final long serialVersionUID = -1416526682936335116L;
    public ResultObject resultObject;

    public static class ResultObject implements Serializable {
        private static final long serialVersionUID = 1495285330511046228L;
        public String icon;
    }
}
