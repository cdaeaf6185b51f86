/*
 * A goods sub-category: its id, its name and more, the next-level categories held as
 * GoodsCategoryModel items. Serializable, so it can be passed in an Intent or Bundle.
 */
package com.wellera.lvzhou.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * 商品子分类，more 为其下一级分类
 */
public class GoodsCategoryChildModel implements Serializable {

    //分类id
    private String cat_id;
    //分类名称
    private String cat_name;
    //下一级分类
    private List<GoodsCategoryModel> more;

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_name() {
        return cat_name;
    }

    public List<GoodsCategoryModel> getMore() {
        return more;
    }
}
