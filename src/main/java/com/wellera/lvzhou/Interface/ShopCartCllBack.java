/*
 * Callback interface that passes both the triggering View and the ShopCarInfo it concerns.
 */
package com.wellera.lvzhou.Interface;

import android.view.View;

import com.wellera.lvzhou.model.home.shopcar.ShopCarInfo;

/**
 * 购物车接口
 */

public interface ShopCartCllBack {

    void callback(View view, ShopCarInfo shopCarInfo);
}
