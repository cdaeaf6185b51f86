/*
 * One value of the second spec dimension: a string id and a name, with no image, unlike the first
 * dimension.
 */
package com.wellera.lvzhou.model.home.goods;

import java.io.Serializable;

/**
 * 规格二（如尺码）的一个取值
 */
public class GoodsSkuVModel implements Serializable {

    //取值id
    private String v_id;
    //名称
    private String name;

    public String getV_id() {
        return v_id;
    }

    public String getName() {
        return name;
    }
}
