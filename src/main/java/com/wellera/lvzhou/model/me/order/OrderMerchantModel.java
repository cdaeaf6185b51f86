/*
 * Serializable holder of three merchant strings for an order: an im_identifier, the merchant user
 * name and a contact value. Unlike OrderAfterSale, its fields are private, so access goes only
 * through the getters and setters. These store and return each value unchanged.
 */
package com.wellera.lvzhou.model.me.order;

import java.io.Serializable;

public class OrderMerchantModel implements Serializable {

    private String im_identifier;
    private String merchant_user_name;
    private String contact;

    public String getIm_identifier() {
        return im_identifier;
    }

    public void setIm_identifier(String im_identifier) {
        this.im_identifier = im_identifier;
    }

    public String getMerchant_user_name() {
        return merchant_user_name;
    }

    public void setMerchant_user_name(String merchant_user_name) {
        this.merchant_user_name = merchant_user_name;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

}
