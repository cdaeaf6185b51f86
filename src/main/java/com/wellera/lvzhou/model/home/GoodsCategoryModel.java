/*
 * A goods category, either top-level or a third-level entry under a sub-category, with name, icon
 * and is_activity (1 for an activity category, 0 when absent).
 */
package com.wellera.lvzhou.model.home;

import java.io.Serializable;

/**
 * 商品分类（一级，或二级分类下的三级项）
 */
public class GoodsCategoryModel implements Serializable {

    //分类id
    private int cat_id;
    //分类名称
    private String cat_name;
    //分类图标
    private String img;
    //1：活动分类
    private int is_activity;

    /**
     * An int here but a String in GoodsCategoryChildModel.
     */
    public int getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getImg() {
        return img;
    }

    public int getIs_activity() {
        return is_activity;
    }
}
