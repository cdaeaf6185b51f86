package com.wellera.lvzhou.model.home.shopcar;

/**
 * 加入购物车的结果
 */
public class ShopTrolleyModel {
}
