package com.wellera.lvzhou.model.common;

/**
 * One city: its name, province, pinyin (for the index letter) and city code.
 */
public class CityItemModel {
    public String name;
    public String province;
    public String letter;
    public String code;
}
