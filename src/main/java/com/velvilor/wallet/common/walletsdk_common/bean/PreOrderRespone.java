package com.velvilor.wallet.common.walletsdk_common.bean;

import java.io.Serializable;

/**
 * A pre-ordered payment as the merchant's server hands it to the cashier (the app's pre-check
 * answers it): the signed order fields, the trade type, and whether the wallet shows its own result
 * page.
 */
public class PreOrderRespone implements Serializable {
    private String appId;
    private String mchId;
    private String nonceStr;
    private String prepayId;
    private String sign;
    private String signType;
    private String timestamp;
    private String tradeType;
    private String isRedpacket;
    private boolean needSDPWalletResultPage;
    private String bizCode;

    public String getAppId() {
        return appId;
    }

    public String getMchId() {
        return mchId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getSignType() {
        return signType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getIsRedpacket() {
        return isRedpacket;
    }

    /** The business of the payment: DEFAULT_PAY, REDPACKET, CONVERSATION_TRANSFER (or "0".."2"). */
    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public boolean isNeedSDPWalletResultPage() {
        return needSDPWalletResultPage;
    }

    public void setNeedSDPWalletResultPage(boolean needSDPWalletResultPage) {
        this.needSDPWalletResultPage = needSDPWalletResultPage;
    }
}
