/*
 * A list of goods comments, with no paging block, unlike GoodsInfo.
 */
package com.wellera.lvzhou.model.home.comments;

import java.util.List;

/**
 * 商品评价列表
 */
public class CommentsInfo {

    //评价
    private List<CommentsModel> items;

    public List<CommentsModel> getItems() {
        return items;
    }
}
