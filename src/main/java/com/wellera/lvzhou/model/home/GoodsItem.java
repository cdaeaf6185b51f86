/*
 * A sectioned list entry. It is either a header row that carries a title string or a content row
 * that wraps one GoodsCategoryModel.
 */
package com.wellera.lvzhou.model.home;

import com.chad.library.adapter.base.entity.SectionEntity;

public class GoodsItem extends SectionEntity<GoodsCategoryModel> {


    public GoodsItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public GoodsItem(GoodsCategoryModel model) {
        super(model);
    }
}
