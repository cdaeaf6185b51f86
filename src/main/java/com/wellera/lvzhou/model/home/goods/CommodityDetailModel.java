/*
 * Detail row of the commodity list. It is fixed to item type 1, which sets it apart from the
 * summary row CommodityGoodsModel (type 0). It carries the list of carousel image strings.
 */
package com.wellera.lvzhou.model.home.goods;

import com.wellera.lvzhou.model.home.CommodityModel;

import java.util.List;

/**
 * 商品详情信息
 */
public class CommodityDetailModel extends CommodityModel{

    //详情轮播图片
    private List<String> piiic_img;

    public CommodityDetailModel(){
        super(1);
    }

    public List<String> getPiiic_img() {
        return piiic_img;
    }

    public void setPiiic_img(List<String> piiic_img) {
        this.piiic_img = piiic_img;
    }


}
