// Stand-in for the SKU selector library (com.wuhenzhizao.sku): bean.SkuAttribute, one attribute
// of a SKU, e.g. key "颜色", value "红".
package com.wuhenzhizao.sku.bean;

public class SkuAttribute {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SkuAttribute{key='" + key + "', value='" + value + "'}";
    }
}
