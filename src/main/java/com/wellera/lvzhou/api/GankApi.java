/*
 * Declares a deprecated paged list request in which count and page fill the last two path
 * segments. It reads GankEntry items and sends no Authorization header.
 */
package com.wellera.lvzhou.api;

import com.wellera.lvzhou.gank.data.GankEntry;
import com.wellera.lvzhou.observer.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

@Deprecated
public  interface GankApi
{
    @GET("api/data/福利/{count}/{page}")
    Observable<BaseResponse<List<GankEntry>>> getGankList(@Path("count") int count, @Path("page") int page);

}
