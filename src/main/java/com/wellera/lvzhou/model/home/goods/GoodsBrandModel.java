package com.wellera.lvzhou.model.home.goods;

/**
 * 商品品牌
 */
public class GoodsBrandModel {
}
