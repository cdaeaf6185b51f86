/*
 * Declares Retrofit endpoints for group administrators: listing them, fetching the groups a user
 * has joined or owns, and adding or removing an administrator identified by group_id and
 * im_identifier. Each call takes the Authorization header value from the caller and returns an
 * RxJava Observable wrapping a BaseResponse. The request is sent when the Observable is
 * subscribed.
 */
package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.association.AdministratorEntity;
import com.wellera.lvzhou.observer.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface Administrator {

    @GET("v1/group-admin/list")
    Observable<BaseResponse<MessageModel>> getGroupAdminList(
            @Header("Authorization") String Authorization,
            @QueryMap Map<String, Object> params);

    /**
     * The id is substituted into the URL path rather than sent as a query parameter.
     */
    @GET("v1/group-details/joined-and-owner/{id}")
    Observable<BaseResponse<AdministratorEntity>> getGroups(
            @Header("Authorization") String Authorization,
            @Path("id") String id);

    /**
     * 添加群管理员
     */
    @FormUrlEncoded
    @POST("v1/group-admin/add")
    Observable<BaseResponse<MessageModel>> addManager(
            @Header("Authorization") String Authorization,
            @Field("group_id") String group_id,
            @Field("im_identifier") String im_identifier
    );

    @FormUrlEncoded
    @POST("v1/group-admin/remove")
    Observable<BaseResponse<MessageModel>> removeManager(
            @Header("Authorization") String Authorization,
            @Field("group_id") String group_id,
            @Field("im_identifier") String im_identifier
    );
}
