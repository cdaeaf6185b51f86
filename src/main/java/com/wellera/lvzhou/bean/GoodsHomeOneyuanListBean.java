/*
 * Plain data holder for one item, the follower bean's fields without type.
 */
package com.wellera.lvzhou.bean;

public class GoodsHomeOneyuanListBean {

    public String id;
    public String name;
    public String cover_picture;
    public String cost_price;
}
