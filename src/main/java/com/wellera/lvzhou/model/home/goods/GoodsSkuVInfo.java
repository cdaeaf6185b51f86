/*
 * The second spec dimension: its title and its values as GoodsSkuVModel items, which carry an id
 * and a name but no image.
 */
package com.wellera.lvzhou.model.home.goods;

import java.io.Serializable;
import java.util.List;

/**
 * 规格二：标题与取值
 */
public class GoodsSkuVInfo implements Serializable {

    //标题
    private String title;
    //取值
    private List<GoodsSkuVModel> data;

    public String getTitle() {
        return title;
    }

    public List<GoodsSkuVModel> getData() {
        return data;
    }
}
