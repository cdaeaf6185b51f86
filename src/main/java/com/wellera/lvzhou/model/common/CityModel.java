package com.wellera.lvzhou.model.common;

import java.util.List;

/**
 * The cities the server offers for picking (CommonApi.loadCity).
 */
public class CityModel {
    public List<CityItemModel> citys;
}
