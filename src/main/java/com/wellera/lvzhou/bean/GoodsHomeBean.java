/*
 * Plain data holder for home goods: two int flags and three public lists of item beans.
 */
package com.wellera.lvzhou.bean;

import java.util.List;

public class GoodsHomeBean {

    public int is_follower;
    public int is_oneyuan;
    public List<GoodsHomeControlsBean> controls;
    public List<GoodsHomeFollowerListBean> followerList;
    public List<GoodsHomeOneyuanListBean> oneyuanList;

}
