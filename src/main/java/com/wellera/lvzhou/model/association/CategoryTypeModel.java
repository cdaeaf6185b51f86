package com.wellera.lvzhou.model.association;

import java.io.Serializable;

/**
 * A group category (社群分类): the home tabs, the create-group tags and the moment category tags.
 * special_type marks categories listed by something other than the category id (e.g. nearby).
 */
public class CategoryTypeModel implements Serializable {

    private int id;
    private String category_name;
    private String category_img;
    private int special_type;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_img() {
        return category_img;
    }

    public int getSpecial_type() {
        return special_type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
