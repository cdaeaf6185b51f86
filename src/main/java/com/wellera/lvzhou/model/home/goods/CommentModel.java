/*
 * A comment on the goods detail page, text only; Serializable, so it can be passed in an Intent.
 */
package com.wellera.lvzhou.model.home.goods;

import java.io.Serializable;

/**
 * 商品详情中展示的一条评价
 */
public class CommentModel implements Serializable {

    //评价内容
    private String content;

    public String getContent() {
        return content;
    }
}
