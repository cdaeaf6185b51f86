/*
 * Declares the goods-comment endpoints: the user's own comments, the not-yet-commented list, one
 * goods item's comment list, one comment's details, and posting a comment. Each returns an RxJava
 * Observable of BaseResponse that sends its request on subscription and carries the caller's
 * Authorization header.
 */
package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.home.comments.CommentDetailsInfo;
import com.wellera.lvzhou.model.home.comments.CommentsInfo;
import com.wellera.lvzhou.observer.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getMyComments, getNoComments and getCommentDetails all read their reply as CommentDetailsInfo.
 * addComment sends whatever keys the caller puts in its map as form fields, so the caller decides
 * the field names.
 */
public interface CommentsApi
{

    /**
     * 我的评论
     */
    @GET("v1/comments/mycomment")
    Observable<BaseResponse<CommentDetailsInfo>> getMyComments(@Header("Authorization") String auth);


    /**
     * 未评论列表
     */
    @GET("v1/comments/notcomment")
    Observable<BaseResponse<CommentDetailsInfo>> getNoComments(@Header("Authorization") String auth);


    /**
     * 评论列表
     *
     * @param goodsId 商品id
     */
    @GET("v1/comments/commentlist")
    Observable<BaseResponse<CommentsInfo>> getCommentList(@Header("Authorization") String auth,
                                                          @Query("goods_id") String goodsId);


    /**
     * 评论详情
     *
     * @param commentId 评论id
     */
    @GET("v1/comments/commentdetails")
    Observable<BaseResponse<CommentDetailsInfo>> getCommentDetails(@Header("Authorization") String auth,
                                                                   @Query("comment_id") String commentId);

    /**
     * 添加评论
     */
    @FormUrlEncoded
    @POST("v1/comments/addcomment")
    Observable<BaseResponse<MessageModel>> addComment(@Header("Authorization") String auth,
                                                      @FieldMap Map<String,Object> params);
}
