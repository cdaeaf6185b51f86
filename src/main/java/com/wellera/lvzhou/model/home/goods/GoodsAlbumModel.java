/*
 * One picture of a goods album, held as its address.
 */
package com.wellera.lvzhou.model.home.goods;

/**
 * 商品相册图片
 */
public class GoodsAlbumModel {

    //图片地址
    private String picture;

    public String getPicture() {
        return picture;
    }
}
