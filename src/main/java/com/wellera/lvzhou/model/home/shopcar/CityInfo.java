/*
 * One region in a four-level region tree, linked to its parent through parent_id. Its setters let
 * a list screen build or edit entries and mark the picked one through chick.
 */
package com.wellera.lvzhou.model.home.shopcar;

import java.io.Serializable;

/**
 * 区域（省、市、区、街道四级之一）
 */
public class CityInfo implements Serializable {

    //区域id
    private String id;
    //名称
    private String name;
    //级别 1~4
    private String level;
    //上级id
    private String parent_id;
    //列表中是否选中
    private boolean chick;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The level is a string, so compare it by value or parse it before any numeric test.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    /**
     * chick exists only on the client; setChick changes this one entry, so clearing the previously
     * picked entry is up to the caller.
     */
    public boolean isChick() {
        return chick;
    }

    public void setChick(boolean chick) {
        this.chick = chick;
    }
}
