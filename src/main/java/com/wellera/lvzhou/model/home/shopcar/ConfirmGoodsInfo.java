/*
 * Bundles the goods to pay for with the default delivery address for checkout confirmation; check
 * the address for null before reading it.
 */
package com.wellera.lvzhou.model.home.shopcar;

import java.util.List;

/**
 * 结算确认：待结算的商品与默认收货地址
 */
public class ConfirmGoodsInfo {

    //商品
    private List<GoodsModel> goods;
    //默认收货地址（没有时为空）
    private AddressModel address;

    public List<GoodsModel> getGoods() {
        return goods;
    }

    public AddressModel getAddress() {
        return address;
    }
}
