package com.wellera.lvzhou.model;

/**
 * A location fix as handed to the H5 pages (getMapLocationCallback): longitude, latitude, address.
 */
public class LocationModel {
    private double longitude;
    private double latitude;
    private String address;

    public LocationModel(double longitude, double latitude, String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }
}
