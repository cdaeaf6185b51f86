/*
 * A goods item of the shop or warehouse list. The server's snake_case fields are read through
 * camelCase getters. Two fields are writable: status can be changed on the local copy, and check
 * is a local selection flag with no server meaning.
 */
package com.wellera.lvzhou.model.shop;

import java.io.Serializable;

/**
 * 店铺 / 仓库中的商品
 */
public class GroupShopModel implements Serializable {

    //商品id
    private String id;
    //名称
    private String name;
    //价格
    private String cost_price;
    //销量
    private String sales_volumes;
    //库存
    private String stock_number;
    //封面
    private String cover_picture;
    //0 上架中 -1 下架中 1 已删除
    private String status;
    //1：已开启圈粉
    private int type;
    //是否选中（本地）
    private boolean check;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCostPrice() {
        return cost_price;
    }

    public String getSalesVolumes() {
        return sales_volumes;
    }

    public String getStockNumber() {
        return stock_number;
    }

    public String getCoverPicture() {
        return cover_picture;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Changes only this object; the server's state of the goods is not touched here, and the value
     * should be one of the status codes as text.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Marks the row as selected in the local list; it starts false unless set.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
