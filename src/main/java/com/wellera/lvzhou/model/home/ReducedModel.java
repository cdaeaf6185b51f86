/*
 * Holds only an id, set by the constructor and exposed by no getter.
 */
package com.wellera.lvzhou.model.home;

/**
 * 首页特价项（示例数据）
 */
public class ReducedModel {

    private String id;

    public ReducedModel(String id) {
        this.id = id;
    }
}
