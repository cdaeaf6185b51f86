/*
 * Holds only a checked flag, set by the constructor, with no getter.
 */
package com.wellera.lvzhou.model.home;

/**
 * 购物车示例项
 */
public class ShoppingModel {

    //是否选中
    private boolean check;

    public ShoppingModel(boolean check) {
        this.check = check;
    }
}
