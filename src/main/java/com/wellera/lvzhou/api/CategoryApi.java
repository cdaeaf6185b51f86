/*
 * Declares the group endpoints through Retrofit annotations: categories and group lists; creating,
 * editing, collecting and deleting groups; join and tourist applications and their review; member,
 * muted and blacklisted member lists with the actions on them; group comments; and the group's
 * shop. Each method returns an RxJava Observable that wraps the reply in BaseResponse, and the
 * request goes out only when that Observable is subscribed. Every method takes the Authorization
 * header value from its caller. Query and path values travel in the URL, while FormUrlEncoded
 * methods send their Field or FieldMap values as a form body.
 */
package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.association.ApplyInfo;
import com.wellera.lvzhou.model.association.ApplyTypeModel;
import com.wellera.lvzhou.model.association.CategoryDetailModel;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.CategoryModel;
import com.wellera.lvzhou.model.association.CategoryTypeModel;
import com.wellera.lvzhou.model.association.CollectGroupModel;
import com.wellera.lvzhou.model.association.CommunityInfoModel;
import com.wellera.lvzhou.model.association.GroupDetailsInfo;
import com.wellera.lvzhou.model.association.GroupGoodsModel;
import com.wellera.lvzhou.model.association.GroupJoinedInfo;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.association.groupJoinApplyModel;
import com.wellera.lvzhou.model.home.goods.ShopInfo;
import com.wellera.lvzhou.model.im.GroupsModel;
import com.wellera.lvzhou.observer.BaseResponse;
import com.wellera.lvzhou.ui.fragment.community.model.CommentItemInfo;
import com.wellera.lvzhou.ui.fragment.community.model.CommunityCommentModel;
import com.wellera.lvzhou.ui.fragment.community.model.DeleteCommentResult;

import io.reactivex.Observable;

import java.util.List;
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
 * Several methods share an endpoint. getCategoryLists has three overloads on v1/groups,
 * getHomeCategoryType is sent with or without cityCode, shutedUsers and getGroupDetailsJoinedLists
 * each come in two forms, and muteMembers and cancelMuteMembers both post to forbid-send-msg, with
 * the latter adding ShutUpTime[]. A List passed to a Field such as userids[] becomes one repeated
 * form field per element. Retrofit simply leaves out a null Query or Field, but a null key or
 * value in a QueryMap or FieldMap makes it throw while building the request.
 * getGroupDetailsJoinedAndOwnerLists begins with a slash, so it resolves from the host root.
 */
public interface CategoryApi
{
    /**
     * 群组分类
     */
    @GET("v1/groups/categorys")
    Observable<BaseResponse<List<CategoryTypeModel>>> getCategoryType(@Header("Authorization") String auth);

    /**
     * 首页群组分类
     */
    @GET("v1/home/group-category")
    Observable<BaseResponse<List<CategoryTypeModel>>> getHomeCategoryType(@Header("Authorization") String auth,
                                                                          @Query("cityCode") String cityCode);

    /**
     * 群组列表
     *
     * @param currentPage 页码
     * @param pageSize    每页数量
     */
    @GET("v1/groups")
    Observable<BaseResponse<CategoryDetailModel>> getCategoryLists(@Header("Authorization") String auth,
                                                                   @Query("page") int currentPage,
                                                                   @Query("per-page") int pageSize);

    /**
     * 群组列表
     *
     * @param params 查询参数
     */
    @GET("v1/groups/list")
    Observable<BaseResponse<CategoryInfo>> getCategoryList(@Header("Authorization") String auth,
                                                           @QueryMap Map<String, Object> params,
                                                           @Query("page") int currentPage);

    /**
     * 群组提交
     *
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("v1/groups")
    Observable<BaseResponse<CategoryModel>> createCategory(@Header("Authorization") String auth,
                                                           @FieldMap Map<String, Object> params);


    /**
     * 群组修改
     *
     * @param id 群组id
     */
    @FormUrlEncoded
    @PUT("v1/groups/{id}")
    Observable<BaseResponse<CategoryModel>> updateCategoryDetail(@Header("Authorization") String auth,
                                                                 @Path("id") String id,
                                                                 @FieldMap Map<String, Object> params);


    /**
     * 群组收藏
     *
     * @param id 群组id
     */
    @PUT("v1/group-collects/{id}")
    Observable<BaseResponse<CollectGroupModel>> updateCategoryCollects(@Header("Authorization") String auth,
                                                                       @Path("id") String id);

    /**
     * 群组详情
     *
     * @param id 群组id
     */
    @GET("v1/groups/{id}")
    Observable<BaseResponse<CategoryDetailModel>> getCategoryDetails(@Header("Authorization") String auth,
                                                                     @Path("id") int id);

    /**
     * 群组详情
     *
     * @param id 群组id
     */
    @GET("v1/group-details/{id}")
    Observable<BaseResponse<GroupDetailsInfo>> getGroupDetails(@Header("Authorization") String auth,
                                                               @Path("id") String id,
                                                               @Query("expand") String expand);


    /**
     * 群组
     *
     * @param id 群组id
     */
    @GET("v1/group-details")
    Observable<BaseResponse<CategoryModel>> getGroupDetail(@Header("Authorization") String auth,
                                                           @Query("id") String id,
                                                           @Query("expand") String expand);


    /**
     * 群组: the same request as getGroupDetail, read as the newer group model (CommunityInfoModel)
     * that the group chat screens use.
     */
    @GET("v1/group-details")
    Observable<BaseResponse<CommunityInfoModel>> getGroupDetailInfo(@Header("Authorization") String auth,
                                                                    @Query("id") String id,
                                                                    @Query("expand") String expand);

    /**
     * 加群申请
     *
     * @param id       群组id
     * @param wordings 申请理由
     */
    @FormUrlEncoded
    @POST("v1/group-join-apply")
    Observable<BaseResponse<groupJoinApplyModel>> groupJoinApply(@Header("Authorization") String auth,
                                                                 @Field("group_id") String id,
                                                                 @Field("wording") String wordings);


    /**
     * 审核加群申请
     *
     * @param status 审核状态
     */
    @FormUrlEncoded
    @PUT("v1/group-join-apply/{id}")
    Observable<BaseResponse<ApplyTypeModel>> disposeGroupJoinApply(@Header("Authorization") String auth,
                                                                   @Path("id") String id,
                                                                   @Field("status") String status);


    /**
     * 群组收藏群列表
     *
     * @param keywords 群名称
     * @param expand   附加字段
     */
    @GET("v1/group-collects")
    Observable<BaseResponse<CategoryInfo>> getCategoryCollectLists(@Header("Authorization") String auth,
                                                                   @Query("expand") String expand,
                                                                   @Query("keywords") String keywords,
                                                                   @Query("page") int page);

    /**
     * 群组加入群列表
     *
     * @param expand 附加字段
     */
    @GET("v1/group-joins")
    Observable<BaseResponse<CategoryInfo>> getCategoryJoinLists(@Header("Authorization") String auth,
                                                                @Query("expand") String expand,
                                                                @Query("keywords") String keywords,
                                                                @Query("page") int page);

    /**
     * 加群申请列表
     *
     * @param groupId 群组id
     * @param expand  附加字段
     */
    @GET("v1/group-join-apply")
    Observable<BaseResponse<ApplyInfo>> getGroupJoinApplyLists(@Header("Authorization") String auth,
                                                               @Query("groupId") String groupId,
                                                               @Query("expand") String expand);


    /**
     * 小组商品
     *
     * @param group_id 群id
     */
    @GET("v1/groupgoods/list")
    Observable<BaseResponse<List<GroupGoodsModel>>> getGroupGoods(@Header("Authorization") String auth,
                                                                  @Query("group_id") String group_id);

    /**
     * 小组加群成员列表
     *
     * @param groupId 群组id
     */
    @GET("v1/group-details/joined-list/{id}")
    Observable<BaseResponse<GroupJoinedInfo>> getGroupDetailsJoinedLists(@Header("Authorization") String auth,
                                                                         @Path("id") String groupId);

    /**
     * 小组未禁言成员列表
     *
     * @param id 群组id
     */
    @GET("v1/group-details/no-shutted/{id}")
    Observable<BaseResponse<GroupJoinedInfo>> getGroupDetailsJoinedListsNotMute(@Header("Authorization") String auth,
                                                                                @Path("id") String id);

    /**
     * 小组成员及群主列表
     *
     * @param id 群组id
     */
    @GET("/v1/group-details/joined-and-owner/{id}")
    Observable<BaseResponse<GroupJoinedInfo>> getGroupDetailsJoinedAndOwnerLists(@Header("Authorization") String auth,
                                                                                 @Path("id") String id);

    /**
     * 禁言 / 解除禁言
     *
     * @param id   群组id
     * @param type 类型
     */
    @FormUrlEncoded
    @PUT("v1/group-details/banned")
    Observable<BaseResponse<Object>> banned(@Header("Authorization") String auth,
                                            @Field("id") String id,
                                            @Field("type") int type);


    /**
     * 踢出群
     */
    @FormUrlEncoded
    @POST("v1/group-details/delete-joined")
    Observable<BaseResponse<BaseResponse>> kickMembers(@Header("Authorization") String auth,
                                                       @Field("groupId") int groupIds,
                                                       @Field("imGroupId") String imGroupId,
                                                       @Field("userids[]") List<String> userids);

    /**
     * 禁言
     */
    @FormUrlEncoded
    @POST("v1/group-details/forbid-send-msg")
    Observable<BaseResponse<Object>> muteMembers(@Header("Authorization") String auth,
                                                 @Field("groupId") int groupId,
                                                 @Field("imGroupId") String imGroupId,
                                                 @Field("userids[]") List<String> userids);

    /**
     * 退出群
     */
    @FormUrlEncoded
    @POST("v1/group-details/quit")
    Observable<BaseResponse<Object>> quitGroup(@Header("Authorization") String auth,
                                                @Field("groupId") int groupId,
                                                @Field("imGroupId") String imGroupId);


    /**
     * 解除禁言
     */
    @FormUrlEncoded
    @POST("v1/group-details/forbid-send-msg")
    Observable<BaseResponse<Object>> cancelMuteMembers(@Header("Authorization") String auth,
                                                       @Field("groupId") int groupId,
                                                       @Field("imGroupId") String imGroupId,
                                                       @Field("userids[]") List<String> userids,
                                                       @Field("ShutUpTime[]") int uptime);

    /**
     * 禁言成员列表
     */
    @FormUrlEncoded
    @POST("v1/group-details/get-shutted")
    Observable<BaseResponse<GroupJoinedInfo>> shutedUsers(@Header("Authorization") String auth,
                                                          @Field("groupId") String groupId,
                                                          @Field("imGroupId") String imGroupId);

    /**
     * 首页群组分类(不分城市)
     */
    @GET("v1/home/group-category")
    Observable<BaseResponse<List<CategoryTypeModel>>> getHomeCategoryType(@Header("Authorization") String auth);

    /**
     * 某用户的群组列表
     *
     * @param im_id      用户IM标识, 空为当前用户
     * @param group_type 1 创建的, 2 加入的
     */
    @GET("v1/groups")
    Observable<BaseResponse<CategoryInfo>> getCategoryLists(@Header("Authorization") String auth,
                                                            @Query("im_id") String im_id,
                                                            @Query("group_type") int group_type,
                                                            @Query("page") int currentPage,
                                                            @Query("per-page") int pageSize);

    /**
     * 某用户的群组列表
     *
     * @param params im_id, group_type, expand, page, per-page
     */
    @GET("v1/groups")
    Observable<BaseResponse<CategoryInfo>> getCategoryLists(@Header("Authorization") String auth,
                                                            @QueryMap Map<String, Object> params);

    /**
     * 首页社群列表
     *
     * @param params category_id, special_type, citycode, lat, lng, expand, page, per-page
     */
    @GET("v1/groups/community")
    Observable<BaseResponse<CategoryInfo>> getCommunityList(@Header("Authorization") String auth,
                                                            @QueryMap Map<String, Object> params);

    /**
     * 加入群组(进入群聊)
     */
    @FormUrlEncoded
    @POST("v1/groups/join")
    Observable<BaseResponse<GroupsModel>> getGroupsJoin(@Header("Authorization") String auth,
                                                        @Field("group_id") String groupId);

    /**
     * 离开群组
     */
    @FormUrlEncoded
    @POST("v1/groups/leave")
    Observable<BaseResponse<GroupsModel>> getGroupsLeave(@Header("Authorization") String auth,
                                                         @Field("group_id") String groupId);

    /**
     * 成为群成员
     *
     * @param groupId 群组id或群IM标识
     */
    @FormUrlEncoded
    @POST("v1/groups/add-member")
    Observable<BaseResponse<GroupsModel>> addMember(@Header("Authorization") String auth,
                                                    @Field("group_id") String groupId);

    /**
     * 删除群组
     */
    @DELETE("v1/groups/{id}")
    Observable<BaseResponse<Object>> deleteGroup(@Header("Authorization") String auth,
                                                 @Path("id") String groupId);

    /**
     * 群成员列表
     *
     * @param params groupId, role, isleave
     */
    @GET("v1/group-details/members")
    Observable<BaseResponse<List<UserModel>>> getGroupMember(@Header("Authorization") String auth,
                                                             @QueryMap Map<String, Object> params);

    /**
     * 小组加群成员列表
     *
     * @param admin 1 只要管理员
     */
    @GET("v1/group-details/joined-list/{id}")
    Observable<BaseResponse<GroupJoinedInfo>> getGroupDetailsJoinedLists(@Header("Authorization") String auth,
                                                                         @Path("id") String groupId,
                                                                         @Query("admin") String admin);

    /**
     * 禁言成员列表
     *
     * @param params groupId
     */
    @FormUrlEncoded
    @POST("v1/group-details/get-shutted")
    Observable<BaseResponse<GroupJoinedInfo>> shutedUsers(@Header("Authorization") String auth,
                                                          @FieldMap Map<String, Object> params);

    /**
     * 游客进群申请
     */
    @FormUrlEncoded
    @POST("v1/group-tourist-apply")
    Observable<BaseResponse<groupJoinApplyModel>> touristsJoinApply(@Header("Authorization") String auth,
                                                                    @Field("group_id") String groupId,
                                                                    @Field("wording") String wording);

    /**
     * 游客申请列表
     */
    @GET("v1/group-tourist-apply")
    Observable<BaseResponse<ApplyInfo>> getGroupTouristApplyLists(@Header("Authorization") String auth,
                                                                  @Query("groupId") String groupId,
                                                                  @Query("expand") String expand);

    /**
     * 审核游客申请
     */
    @FormUrlEncoded
    @PUT("v1/group-tourist-apply/{id}")
    Observable<BaseResponse<ApplyTypeModel>> disposeGroupTouristApply(@Header("Authorization") String auth,
                                                                      @Path("id") String id,
                                                                      @Field("status") String status);

    /**
     * 发表社群评论
     *
     * @param params group_id, content, p_id, type, eply_user_id
     */
    @FormUrlEncoded
    @POST("v1/group-comments")
    Observable<BaseResponse<CommentItemInfo>> addCommunityComment(@Header("Authorization") String auth,
                                                                  @FieldMap Map<String, Object> params);

    /**
     * 社群评论列表
     *
     * @param params group_id, p_id, page, per-page
     */
    @GET("v1/group-comments")
    Observable<BaseResponse<CommunityCommentModel>> getCommunityComment(@Header("Authorization") String auth,
                                                                        @QueryMap Map<String, Object> params);

    /**
     * 删除社群评论
     */
    @DELETE("v1/group-comments/{id}")
    Observable<BaseResponse<DeleteCommentResult>> deleteCommunityComment(@Header("Authorization") String auth,
                                                                         @Path("id") int id);

    /**
     * 黑名单成员列表
     */
    @FormUrlEncoded
    @POST("v1/group-details/get-black")
    Observable<BaseResponse<GroupJoinedInfo>> getBlackList(@Header("Authorization") String auth,
                                                           @Field("groupId") String groupId,
                                                           @Field("imGroupId") String imGroupId);

    /**
     * 未拉黑成员列表
     */
    @FormUrlEncoded
    @POST("v1/group-details/no-black")
    Observable<BaseResponse<GroupJoinedInfo>> getUnBlackList(@Header("Authorization") String auth,
                                                             @Field("groupId") String groupId,
                                                             @Field("imGroupId") String imGroupId);

    /**
     * 拉黑
     *
     * @param userids 成员IM标识的JSON数组
     */
    @FormUrlEncoded
    @POST("v1/group-details/black")
    Observable<BaseResponse<Object>> getUserblack(@Header("Authorization") String auth,
                                                  @Field("groupId") int groupId,
                                                  @Field("imGroupId") String imGroupId,
                                                  @Field("userids") String userids);

    /**
     * 移出黑名单
     *
     * @param userids 成员IM标识的JSON数组
     */
    @FormUrlEncoded
    @POST("v1/group-details/remove-black")
    Observable<BaseResponse<Object>> getUserRemoveblack(@Header("Authorization") String auth,
                                                        @Field("groupId") int groupId,
                                                        @Field("imGroupId") String imGroupId,
                                                        @Field("userids") String userids);

    /**
     * 群组的店铺
     *
     * @param imGroupId 群IM标识
     */
    @GET("v1/groups/shop")
    Observable<BaseResponse<ShopInfo>> getGroupShop(@Header("Authorization") String auth,
                                                    @Query("imGroupId") String imGroupId);

}
