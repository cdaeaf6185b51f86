/*
 * Serializable holder for one list of CityInfo. The getter and setter pass the same list instance
 * without copying it, so changing that list changes the model.
 */
package com.wellera.lvzhou.model.home.shopcar;

import java.io.Serializable;
import java.util.List;

public class CityModel implements Serializable{
    private List<CityInfo> mCityListModel;//一级城市集合

    public List<CityInfo> getmCityListModel() {
        return mCityListModel;
    }

    public void setmCityListModel(List<CityInfo> mCityListModel) {
        this.mCityListModel = mCityListModel;
    }
}
