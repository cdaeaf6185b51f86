/*
 * Declares the Retrofit endpoints for group cover media: adding, deleting and listing media per
 * user or per group, liking, collecting, auditing and pinning media, and commenting on media and
 * on comments. Every method takes the Authorization header value as its first argument and returns
 * an RxJava Observable of a BaseResponse, so nothing is sent until a subscriber attaches. Most
 * calls address media by an int id, but listing or posting comments uses a String group_cover_id.
 */
package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.home.moment.GalleryItemModel;
import com.wellera.lvzhou.model.home.moment.GalleryListEntity;
import com.wellera.lvzhou.model.home.moment.MomentCommentEntity;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.observer.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Package : com.wellera.lvzhou.api
 * FileName :GalleryApi
 */
public interface GalleryApi {

    @FormUrlEncoded
    @POST("v1/group-covers")
    Observable<BaseResponse<GalleryItemModel>> addGroupMedia(
            @Header("Authorization") String Authorization,
            @FieldMap Map<String, Object> params);

    /**
     * The id is placed in the URL path, and the request carries no body.
     */
    @DELETE("v1/group-covers/{id}")
    Observable<BaseResponse<MomentLikeEntity>> deleteMedia(
            @Header("Authorization") String Authorization,
            @Path("id") int group_cover_id);

    @GET("v1/group-covers/list")
    Observable<BaseResponse<GalleryListEntity>> getUserGalleryList(
            @Header("Authorization") String Authorization,
            @QueryMap Map<String, Object> params);

    /**
     * The group list takes a String-valued map while the user list takes Object values; both maps
     * go into the query string.
     */
    @GET("v1/group-covers")
    Observable<BaseResponse<GalleryListEntity>> getGroupGalleryList(
            @Header("Authorization") String Authorization,
            @QueryMap Map<String, String> params);

    @GET("v1/group-covers/comment-list")
    Observable<BaseResponse<MomentCommentEntity>> getCommentList(
            @Header("Authorization") String Authorization,
            @Query("group_cover_id") String group_cover_id,
            @Query("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("v1/group-covers/fabulous")
    Observable<BaseResponse<MomentLikeEntity>> setLikeMedia(
            @Header("Authorization") String Authorization,
            @Field("group_cover_id") int group_cover_id);

    @FormUrlEncoded
    @POST("v1/group-covers/collect")
    Observable<BaseResponse<MomentLikeEntity>> setMediaCollect(
            @Header("Authorization") String Authorization,
            @Field("id")int id
    );

    /**
     * Audit and pin use PUT with a form body rather than POST, and status is passed through as a
     * plain int.
     */
    @FormUrlEncoded
    @PUT("v1/group-covers/audit")
    Observable<BaseResponse<MomentLikeEntity>> setMediaAudit(
            @Header("Authorization") String Authorization,
            @Field("id")int id,
            @Field("status")int status
    );

    @FormUrlEncoded
    @PUT("v1/group-covers/settop")
    Observable<BaseResponse<MomentLikeEntity>> setMediaTop(
            @Header("Authorization") String Authorization,
            @Field("id")int id
    );

    @FormUrlEncoded
    @POST("v1/group-covers/comment")
    Observable<BaseResponse<MomentCommentEntity.CommentBean>> sendComment(
            @Header("Authorization") String Authorization,
            @Field("group_cover_id")String group_cover_id,
            @Field("group_id")String group_id,
            @Field("reply_user_id")String reply_user_id,
            @Field("p_id")String p_id,
            @Field("content")String content,
            @Field("type")String type
    );

    @FormUrlEncoded
    @POST("v1/group-covers/comment-fabulous")
    Observable<BaseResponse<MomentLikeEntity>> setCommentLike(
            @Header("Authorization") String Authorization,
            @Field("comment_id") String comment_id);

    /**
     * The form key on the wire is commentId, not the Java parameter name.
     */
    @FormUrlEncoded
    @POST("v1/group-covers/comment-delete")
    Observable<BaseResponse<MomentLikeEntity>> deleteComment(
            @Header("Authorization") String Authorization,
            @Field("commentId") int comment_id);
}
