/*
 * Carries the pickup code, action and order number stored in a pickup QR code. Being Serializable
 * lets PickGoodsOrderDetailActivity.start put it into an intent extra, and that activity reads the
 * public fields directly rather than through the getters.
 */
package com.wellera.lvzhou.ui.fragment.me.merchandise;

import java.io.Serializable;

/**
 * 提货二维码中存储的信息
 */
public class PickGoodsQrCodeInfo implements Serializable {
    public String Self_ExtraNO;  //提货码
    public String action;  //操作
    public String order_no;  //订单号

    public PickGoodsQrCodeInfo() {
    }

    /**
     * The arguments run pickup code, action, then order number. All three are String, so swapping
     * two of them compiles without complaint.
     */
    public PickGoodsQrCodeInfo(String self_ExtraNO, String action, String orderNo) {
        Self_ExtraNO = self_ExtraNO;
        this.action = action;
        this.order_no = orderNo;
    }

    public String getSelf_ExtraNO() {
        return Self_ExtraNO;
    }

    public void setSelf_ExtraNO(String self_ExtraNO) {
        Self_ExtraNO = self_ExtraNO;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getOrderNo() {
        return order_no;
    }

    public void setOrderNo(String orderNo) {
        this.order_no = orderNo;
    }

    @Override
    public String toString() {
        return "PickGoodsQrCodeInfo{" +
                "self_ExtraNO='" + Self_ExtraNO + '\'' +
                ", action='" + action + '\'' +
                ", order_no='" + order_no + '\'' +
                '}';
    }
}
