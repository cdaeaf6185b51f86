/*
 * Plain data holder for one item; cost_price is text, type an int.
 */
package com.wellera.lvzhou.bean;

public class GoodsHomeFollowerListBean {

    public String id;
    public String name;
    public String cover_picture;
    public String cost_price;
    public int type;
}
