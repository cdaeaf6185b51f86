package com.wellera.lvzhou.model.home.goods;

import com.wellera.lvzhou.model.home.CommodityModel;

/**
 * 商品详情（网页）行
 */
public class CommodityDetailWebViewModel extends CommodityModel {

    //详情页地址
    private String url;

    /**
     * Item type 1: the web detail row of the goods detail list.
     */
    public CommodityDetailWebViewModel() {
        super(1);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
