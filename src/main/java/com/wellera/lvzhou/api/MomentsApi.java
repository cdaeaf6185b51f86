/*
 * Declares the Retrofit endpoints for moments and blogs. For moments: lists (all, hot and the
 * user's own), the message list and unread data, likes, collections, shares, comments, deletion,
 * details and drafts. For blogs: listing, detail, likes, collection, shielding and comments. Each
 * method takes the caller-supplied Authorization header value and returns an RxJava Observable of
 * a BaseResponse whose request runs on subscription. Map-based methods leave key names to the
 * caller, while fixed-field methods set the wire keys in their annotations.
 */
package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.home.moment.BlogCommentEntity;
import com.wellera.lvzhou.model.home.moment.BlogCommentModel;
import com.wellera.lvzhou.model.home.moment.BlogDetailEntity;
import com.wellera.lvzhou.model.home.moment.MomentBlogEntity;
import com.wellera.lvzhou.model.home.moment.MomentCommentEntity;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentLikeEntity;
import com.wellera.lvzhou.model.home.moment.MomentListEntity;
import com.wellera.lvzhou.model.home.moment.MomentMessageEntity;
import com.wellera.lvzhou.model.home.moment.UnReadMsgEntity;
import com.wellera.lvzhou.observer.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Package : com.wellera.lvzhou.api
 * FileName :MomentsApi
 */
public interface MomentsApi {

    /**
     * The map is Object-valued; each entry becomes a query parameter, so every value is sent in
     * its string form.
     */
    @GET("v1/moments/momentlist")
    Observable<BaseResponse<MomentListEntity>> getMomentList(
            @Header("Authorization") String Authorization,
            @QueryMap Map<String, Object> params);

    @GET("v1/moments/momentmost")
    Observable<BaseResponse<MomentListEntity>> getHotMoment(
            @Header("Authorization") String Authorization,
            @QueryMap Map<String, String> params);

    @GET("v1/moments/minemoment")
    Observable<BaseResponse<MomentListEntity>> getMyMomentList(
            @Header("Authorization") String Authorization,
            @QueryMap Map<String, String> params);

    @GET("v1/moments/messagelist")
    Observable<BaseResponse<MomentMessageEntity>> getMessageList(
            @Header("Authorization") String Authorization,
            @QueryMap Map<String, String> params);

    @GET("v1/moments/newunread")
    Observable<BaseResponse<UnReadMsgEntity>> getNewMessage(
            @Header("Authorization") String Authorization);

    @POST("v1/moments/setread")
    Observable<BaseResponse<Integer>> setMessageRead(
            @Header("Authorization") String Authorization);

    /**
     * Has the same comment shape as the gallery comment but without group_id, and returns the same
     * CommentBean model; a null reply_user_id or p_id is left out of the form body.
     */
    @FormUrlEncoded
    @POST("v1/moments/momentcomment")
    Observable<BaseResponse<MomentCommentEntity.CommentBean>> sendComment(
            @Header("Authorization") String Authorization,
            @Field("moment_id") String moment_id,
            @Field("reply_user_id") String reply_user_id,
            @Field("p_id") String p_id,
            @Field("content") String content,
            @Field("type") String type
    );

    /**
     * Everything travels in the query string. Unlike the gallery comment list, which takes
     * group_cover_id and pageIndex as parameters, the keys here come from the caller's map.
     */
    @GET("v1/moments/comment-list")
    Observable<BaseResponse<MomentCommentEntity>> geCommentList(
            @Header("Authorization") String Authorization,
            @QueryMap Map<String, String> params);

    /**
     * Like, comment-like and collect each send a single id field and parse the response as
     * MomentLikeEntity.
     */
    @FormUrlEncoded
    @POST("v1/moments/fabulous")
    Observable<BaseResponse<MomentLikeEntity>> setMomentLike(
            @Header("Authorization") String Authorization,
            @Field("moment_id") String moment_id);

    @FormUrlEncoded
    @POST("v1/moments/comment-fabulous")
    Observable<BaseResponse<MomentLikeEntity>> setCommentLike(
            @Header("Authorization") String Authorization,
            @Field("comment_id") String comment_id);

    @FormUrlEncoded
    @POST("v1/moments/collection")
    Observable<BaseResponse<MomentLikeEntity>> setMomentCollect(
            @Header("Authorization") String Authorization,
            @Field("moment_id") String moment_id);

    /**
     * Creating and sharing a moment post a caller-built map as form fields, so whoever fills the
     * map sets the wire keys.
     */
    @FormUrlEncoded
    @POST("v1/moments/addmoment")
    Observable<BaseResponse<MomentLikeEntity>> addMoment(
            @Header("Authorization") String Authorization,
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v1/moments/moment-share")
    Observable<BaseResponse<MomentLikeEntity>> addShare(
            @Header("Authorization") String Authorization,
            @FieldMap Map<String, Object> params);

    /**
     * Moment deletion and comment deletion both send the key id, so only the path differs between
     * them.
     */
    @FormUrlEncoded
    @POST("v1/moments/delmoment")
    Observable<BaseResponse<MomentLikeEntity>> deleteMoment(
            @Header("Authorization") String Authorization,
            @Field("id") String id);

    @FormUrlEncoded
    @POST("v1/moments/delcomment")
    Observable<BaseResponse<MomentLikeEntity>> deleteComment(
            @Header("Authorization") String Authorization,
            @Field("id") String id);

    /**
     * The query key is momentid, not the parameter name id.
     */
    @GET("v1/moments/details")
    Observable<BaseResponse<MomentItemModel>> getMomentDetail(
            @Header("Authorization") String Authorization,
            @Query("momentid") String id);


    @GET("v1/moments/blog-list")
    Observable<BaseResponse<MomentBlogEntity>> getBlogList(
            @Header("Authorization") String Authorization,
            @QueryMap Map<String, String> params);

    /**
     * Blog detail is fetched by POST with the id as a form field, unlike moment detail, which uses
     * GET with a query parameter.
     */
    @FormUrlEncoded
    @POST("v1/moments/blog-details")
    Observable<BaseResponse<BlogDetailEntity>> getBlogDetail(
            @Header("Authorization") String Authorization,
            @Field("id")String blog_id);

    @FormUrlEncoded
    @POST("v1/moments/blog-fabulous")
    Observable<BaseResponse<MessageModel>> fabulousBlog(
            @Header("Authorization") String Authorization,
            @Field("blog_id")String blog_id);

    /**
     * requestCollectBlog and collectionBlog post the same blog_id to the same path. They differ
     * only in the response model, MomentLikeEntity versus MessageModel, which decides how the
     * response data is deserialized.
     */
    @FormUrlEncoded
    @POST("v1/moments/blog-collection")
    Observable<BaseResponse<MomentLikeEntity>> requestCollectBlog(
            @Header("Authorization") String Authorization,
            @Field("blog_id")String blog_id);

    @FormUrlEncoded
    @POST("v1/moments/blog-collection")
    Observable<BaseResponse<MessageModel>> collectionBlog(
            @Header("Authorization") String Authorization,
            @Field("blog_id")String blog_id);

    /**
     * Shielding and posting a comment both take an Object-valued map encoded as form fields; the
     * posted comment comes back as a BlogCommentModel.
     */
    @FormUrlEncoded
    @POST("v1/moments/blog-shield")
    Observable<BaseResponse<MessageModel>> shieldBlog(
            @Header("Authorization") String Authorization,
            @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("v1/moments/blog-comment")
    Observable<BaseResponse<BlogCommentModel>> postBlogComment(
            @Header("Authorization") String Authorization,
            @FieldMap Map<String, Object> params);

    /**
     * Blog comment paging and filters go into the query string from the map.
     */
    @GET("v1/moments/blog-commentlist")
    Observable<BaseResponse<BlogCommentEntity>> getBlogCommentList(
            @Header("Authorization") String Authorization,
            @QueryMap Map<String, Object> params);

    /**
     * Publishes the draft whose id is sent as a form field named id.
     */
    @FormUrlEncoded
    @POST("v1/moments/putdraft")
    Observable<BaseResponse<MomentLikeEntity>> releaseDraftMoment(
            @Header("Authorization") String Authorization,
            @Field("id") String id);

}
