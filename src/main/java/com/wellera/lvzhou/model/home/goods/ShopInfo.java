/*
 * Wraps a group's list of showcase goods; the list stays null unless something fills it.
 */
package com.wellera.lvzhou.model.home.goods;

import java.util.List;

/**
 * 小组商圈（群商品橱窗）
 */
public class ShopInfo {

    //橱窗商品
    private List<ShopModel> goods;

    public List<ShopModel> getGoods() {
        return goods;
    }
}
