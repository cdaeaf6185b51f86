/*
 * Plain data holder: four public string fields for one control entry.
 */
package com.wellera.lvzhou.bean;

public class GoodsHomeControlsBean {

    public String id;
    public String name;
    public String img;
    public String status;
}
