package com.velvilor.wallet.pay.bean;

/** The merchant and order of the payment in progress (one at a time), shared by the cashier. */
public class SPQueryPayToolBean {
    private static final SPQueryPayToolBean INSTANCE = new SPQueryPayToolBean();

    private String merchantNo;
    private String outTradeNo;

    public static SPQueryPayToolBean getInstance() {
        return INSTANCE;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }
}
