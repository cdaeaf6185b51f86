/*
 * Holds one string, param_value, behind a getter and setter; it stays null until set.
 */
package com.wellera.lvzhou.model;

public class ParamModel {

    private String param_value;

    public String getParam_value() {
        return param_value;
    }

    public void setParam_value(String param_value) {
        this.param_value = param_value;
    }
}
