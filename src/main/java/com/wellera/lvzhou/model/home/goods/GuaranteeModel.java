/*
 * Read-only name and description of one guarantee shown for a goods item; it is Serializable so it
 * can be passed by Java serialization.
 */
package com.wellera.lvzhou.model.home.goods;

import java.io.Serializable;

/**
 * 商品保障项
 */
public class GuaranteeModel implements Serializable {

    //名称
    private String name;
    //说明
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
