/*
 * Holds one saved delivery address: the recipient, the full and detailed address text, and a code
 * and name for each of four region levels. It is read-only and Serializable, so a whole address
 * can be passed by Java serialization.
 */
package com.wellera.lvzhou.model.home.shopcar;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressModel implements Serializable {

    //地址id
    private String id;
    //收货人
    private String username;
    //手机号
    private String phone;
    //完整地址
    private String address;
    //详细地址
    private String details;
    /**
     * Province, city, areacode and county each have a code and a name here; nothing checks that a
     * code and its name agree.
     */
    private String province_code;
    private String city_code;
    private String areacode_code;
    private String county_code;
    private String province_name;
    private String city_name;
    private String areacode_name;
    private String county_name;
    //1：默认地址
    private String state;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getDetails() {
        return details;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getAreacode_code() {
        return areacode_code;
    }

    public String getCounty_code() {
        return county_code;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getAreacode_name() {
        return areacode_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    /**
     * The state is a string, not a boolean; compare it with "1" using equals, and allow for null.
     */
    public String getState() {
        return state;
    }
}
