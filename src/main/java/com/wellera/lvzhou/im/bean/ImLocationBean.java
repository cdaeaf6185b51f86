package com.wellera.lvzhou.im.bean;

import java.io.Serializable;

/**
 * A place: from a location fix (LocationUtils) or from the location picker page (WebViewFragment),
 * sent on as a location message or used to search nearby.
 */
public class ImLocationBean implements Serializable {
    public double lat;
    public double lng;
    public String name;
    public String address;
    public String city;
    public String cityCode;
}
