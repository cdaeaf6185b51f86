/*
 * The first spec dimension of a goods item: its title and its values as GoodsSkuPModel items, each
 * with a string id.
 */
package com.wellera.lvzhou.model.home.goods;

import java.io.Serializable;
import java.util.List;

/**
 * 规格一：标题与取值
 */
public class GoodsSkuPInfo implements Serializable {

    //标题
    private String title;
    //取值
    private List<GoodsSkuPModel> data;

    public String getTitle() {
        return title;
    }

    public List<GoodsSkuPModel> getData() {
        return data;
    }
}
