/*
 * A plain holder for a merchant QR code address in agent_qrcode, with a getter and setter and no
 * Parcel support.
 */
package com.wellera.lvzhou.im.bean;

/**
 * @description: 商家码实体类
 **/
public class QrCodeMerchantBean {
    private String agent_qrcode; /// 二维码地址

    public QrCodeMerchantBean(){

    }

    public String getAgent_qrcode() {
        return agent_qrcode;
    }

    public void setAgent_qrcode(String agent_qrcode) {
        this.agent_qrcode = agent_qrcode;
    }
}
