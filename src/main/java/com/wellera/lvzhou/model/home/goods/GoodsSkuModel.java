/*
 * One combined SKU entry, such as a single colour and size pairing. It holds readable attribute
 * names, a numeric attribute key, market price, quantity, image path and id, all as Strings. It is
 * Serializable, and every field is null until it is set.
 */
package com.wellera.lvzhou.model.home.goods;

import java.io.Serializable;

/**
 * 组合属性信息
 * 颜色_尺码
 */
public class GoodsSkuModel implements Serializable {

    //组合好的属性各个名字
    private String proterties_name;

    //组合属性名称  数字
    private String proterties;

    //市场价格
    private String market_price;

    //数量
    private String quantity;

    //图片信息
    private String path_images;

    //id
    private String id;

    /**
     * proterties holds the combined attribute value in digits, while proterties_name holds the
     * readable names. The two are set independently, and nothing here checks that they match.
     */
    public String getProterties() {
        return proterties;
    }

    public void setProterties(String proterties) {
        this.proterties = proterties;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    /**
     * Quantity is a String. Callers must parse it before comparing it with a requested amount.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getProterties_name() {
        return proterties_name;
    }

    public void setProterties_name(String proterties_name) {
        this.proterties_name = proterties_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath_images() {
        return path_images;
    }

    public void setPath_images(String path_images) {
        this.path_images = path_images;
    }
}
