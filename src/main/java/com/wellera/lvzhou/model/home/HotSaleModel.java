/*
 * Holds only an id, fixed at construction, with no getter.
 */
package com.wellera.lvzhou.model.home;

/**
 * 首页热卖项（示例数据）
 */
public class HotSaleModel {

    private String id;

    public HotSaleModel(String id) {
        this.id = id;
    }
}
