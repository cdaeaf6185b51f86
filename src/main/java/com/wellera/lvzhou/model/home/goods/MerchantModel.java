/*
 * Carries only the merchant id of a goods item, read-only and Serializable.
 */
package com.wellera.lvzhou.model.home.goods;

import java.io.Serializable;

/**
 * 商品所属商户
 */
public class MerchantModel implements Serializable {

    //商户id
    private String id;

    public String getId() {
        return id;
    }
}
