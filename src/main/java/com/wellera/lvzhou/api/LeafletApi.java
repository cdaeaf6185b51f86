/*
 * Declares the leaflet requests: the groups the user may post leaflets to, and posting a leaflet
 * built from a caller-supplied form map. Both carry the caller's Authorization header.
 */
package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.me.leaflets.LeafletsGroupModel;
import com.wellera.lvzhou.model.me.leaflets.LeafletsModel;
import com.wellera.lvzhou.observer.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * createCategory here posts to v1/leaflets/addleaflet and reads LeafletsModel, which makes it
 * distinct from CategoryApi.createCategory, which posts to v1/groups.
 */
public interface LeafletApi
{
    /**
     * 获取用户可发传单群组列表
     * @param auth token
     */
    @GET("v1/leaflets/grouplist")
    Observable<BaseResponse<List<LeafletsGroupModel>>> getUserGroupList(@Header("Authorization") String auth);

    /**
     * 发布传单
     * @param auth token
     */
    @FormUrlEncoded
    @POST("v1/leaflets/addleaflet")
    Observable<BaseResponse<LeafletsModel>> createCategory(@Header("Authorization") String auth,
                                                           @FieldMap Map<String, Object> params);
}
