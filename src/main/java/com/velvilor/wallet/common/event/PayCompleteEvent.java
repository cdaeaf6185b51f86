/*
 * Event bundling a cashier type, an int result code and the BaseResp response; all three are set
 * by the constructor and read as public fields.
 */
package com.velvilor.wallet.common.event;

import com.velvilor.wallet.common.bean.BaseResp;

/**
 * 支付完成
 */
public class PayCompleteEvent {
    public String cashierType;
    public int resultCode;
    public BaseResp res;

    public PayCompleteEvent(String cashierType, int resultCode, BaseResp res) {
        this.cashierType = cashierType;
        this.resultCode = resultCode;
        this.res = res;
    }
}
