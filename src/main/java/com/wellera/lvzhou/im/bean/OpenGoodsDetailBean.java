package com.wellera.lvzhou.im.bean;

/**
 * Argument of the H5 pages' openGoodDetail bridge call: the goods to open.
 */
public class OpenGoodsDetailBean {
    private Long goodsId;

    public Long getGoodsId() {
        return goodsId;
    }
}
