package com.wellera.lvzhou.model.association;

/**
 * A goods item of a group's shop window (live room goods list).
 */
public class GroupGoodsModel {

    private String id;
    private String name;
    private String cover_picture;
    private String cost_price;
    private String stock_number;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCover_picture() {
        return cover_picture;
    }

    public String getCost_price() {
        return cost_price;
    }

    public String getStock_number() {
        return stock_number;
    }
}
