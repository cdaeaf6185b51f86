/*
 * Holds only an id, set by the constructor and exposed by no getter.
 */
package com.wellera.lvzhou.model.home;

/**
 * 首页推荐项（示例数据）
 */
public class HomeModel {

    private String id;

    public HomeModel(String id) {
        this.id = id;
    }
}
