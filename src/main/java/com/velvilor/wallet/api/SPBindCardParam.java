/*
 * Bean for the parameters of one bind-card process. It is Serializable, and its SPUserInfo field
 * is too, so the whole object can travel between screens.
 */
package com.velvilor.wallet.api;

import com.velvilor.wallet.bindcard.bean.SPUserInfo;

import java.io.Serializable;

/**
 * What a bind-card process is started with; travels between its pages as "bindcardParams".
 */
public class SPBindCardParam implements Serializable {
    /**
     * SPPreBindCardManager always overwrites this with "bindcard_need_verify" or
     * "bindcard_no_verify", whatever the caller set.
     */
    private String bindcardVerify;
    /**
     * When SPPreBindCardManager gets no params, it creates this object and puts the bind-card
     * source here.
     */
    private String bindCardScene;
    private String bizCode;
    private String merchantId;
    private SPUserInfo userInfo;

    public String getBindcardVerify() { return bindcardVerify; }
    public void setBindcardVerify(String bindcardVerify) { this.bindcardVerify = bindcardVerify; }
    public String getBindCardScene() { return bindCardScene; }
    public void setBindCardScene(String bindCardScene) { this.bindCardScene = bindCardScene; }
    public String getBizCode() { return bizCode; }
    public void setBizCode(String bizCode) { this.bizCode = bizCode; }
    public String getMerchantId() { return merchantId; }
    public void setMerchantId(String merchantId) { this.merchantId = merchantId; }
    public SPUserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(SPUserInfo userInfo) { this.userInfo = userInfo; }
}
