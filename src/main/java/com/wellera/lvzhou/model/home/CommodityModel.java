/*
 * Base row type for the commodity list. It stores a fixed item type, which a multi-type adapter
 * reads through getItemType to choose the layout.
 */
package com.wellera.lvzhou.model.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 商品信息特定类型数据类型
 */
public class CommodityModel implements MultiItemEntity, Serializable {

    private int itemType;

    public CommodityModel(int itemType){
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
