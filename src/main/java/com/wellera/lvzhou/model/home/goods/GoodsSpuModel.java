/*
 * A goods parameter: a name and a list of string values, which may hold several entries for one
 * name.
 */
package com.wellera.lvzhou.model.home.goods;

import java.io.Serializable;
import java.util.List;

/**
 * 商品参数：名称与取值
 */
public class GoodsSpuModel implements Serializable {

    //参数名
    private String name;
    //取值
    private List<String> val;

    public String getName() {
        return name;
    }

    public List<String> getVal() {
        return val;
    }
}
