/*
 * One value of the first spec dimension: a string id, a name and an image. Only the image has a
 * setter, so it alone can be replaced on the device.
 */
package com.wellera.lvzhou.model.home.goods;

import java.io.Serializable;

/**
 * 规格一（如颜色）的一个取值
 */
public class GoodsSkuPModel implements Serializable {

    //取值id
    private String p_id;
    //名称
    private String name;
    //图片
    private String img;

    public String getP_id() {
        return p_id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
