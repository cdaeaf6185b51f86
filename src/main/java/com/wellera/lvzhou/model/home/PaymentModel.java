/*
 * A payment method row: a drawable resource id for the icon and a title, both fixed at
 * construction.
 */
package com.wellera.lvzhou.model.home;

/**
 * 支付方式（图标与名称）
 */
public class PaymentModel {

    //图标资源
    private int img;
    //名称
    private String title;

    public PaymentModel(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
