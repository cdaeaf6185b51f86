/*
 * Fetches the city list as CityModel. Because the path starts with a slash, Retrofit resolves it
 * from the host root of the base URL.
 */
package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.common.CityModel;
import com.wellera.lvzhou.observer.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface CommonApi
{

    @GET("/v1/home/cities")
    Observable<BaseResponse<CityModel>> loadCity(@Header("Authorization") String auth);

}
