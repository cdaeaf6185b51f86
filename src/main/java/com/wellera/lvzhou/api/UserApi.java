/*
 * Declares Retrofit endpoints for the account and social calls. Each method returns an RxJava
 * Observable of BaseResponse wrapping its model, and no request goes out until it is subscribed.
 * Form POSTs are @FormUrlEncoded, so @Field and @FieldMap values travel in the body, and the
 * @FieldMap calls send only the keys present in the map. getUserInfo is overloaded on one path:
 * with no im_identifier it yields the current user as UserInfoModel, and with one it yields an
 * ImUserModel. A List bound to im_identifiers[] is sent as one field per element.
 */
package com.wellera.lvzhou.api;

import com.wellera.lvzhou.entity.ReportMessageBean;
import com.wellera.lvzhou.im.bean.QrCodeBean;
import com.wellera.lvzhou.im.bean.QrCodeMerchantBean;
import com.wellera.lvzhou.model.ComplainModel;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.ParamModel;
import com.wellera.lvzhou.model.association.CategoryInfo;
import com.wellera.lvzhou.model.association.SearchFriendInfo;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.friends.RemarkBean;
import com.wellera.lvzhou.model.friends.UserFriendsBean;
import com.wellera.lvzhou.model.friends.UserFriendsInfoBean;
import com.wellera.lvzhou.model.me.BlackInfo;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.model.me.coustormer.CoustormerInfo;
import com.wellera.lvzhou.model.me.fans.FansInfo;
import com.wellera.lvzhou.model.me.follow.FollowedInfo;
import com.wellera.lvzhou.model.me.follow.FollowedStateModel;
import com.wellera.lvzhou.model.me.merchant.MerchantFriendInfo;
import com.wellera.lvzhou.model.me.wallet.BankCardModel;
import com.wellera.lvzhou.model.redpkg.SettingRedPkgPayPwdResult;
import com.wellera.lvzhou.observer.BaseResponse;
import com.wellera.lvzhou.rongim.model.ImUserModel;

import io.reactivex.Observable;

import java.util.List;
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
 * Calls about users made with the signed-in user's token (Authorization header): profile,
 * password, friends, fans and follows, blacklist, QR codes.
 */
public interface UserApi {

    /** 当前用户信息 */
    @GET("v1/users/userinfo")
    Observable<BaseResponse<UserInfoModel>> getUserInfo(@Header("Authorization") String Authorization);

    /** 另一用户的信息，按IM账号 */
    @GET("v1/users/userinfo")
    Observable<BaseResponse<ImUserModel>> getUserInfo(@Header("Authorization") String Authorization,
                                                      @Query("im_identifier") String im_identifier);

    /** 修改资料：只发送map里的字段 */
    @FormUrlEncoded
    @POST("v1/users/update")
    Observable<BaseResponse<UserInfoModel>> updateUserInfo(@Header("Authorization") String Authorization,
                                                           @FieldMap Map<String, Object> params);

    /** 修改密码 */
    @FormUrlEncoded
    @POST("v1/users/edit-password")
    Observable<BaseResponse<MessageModel>> editPassword(@Header("Authorization") String Authorization,
                                                        @Field("old_password") String oldPassword,
                                                        @Field("password") String password,
                                                        @Field("repassword") String repassword);

    /** 设置红包支付密码 */
    @FormUrlEncoded
    @POST("v1/users/pay-password")
    Observable<BaseResponse<SettingRedPkgPayPwdResult>> settingPayPwd(@Header("Authorization") String Authorization,
                                                                      @Field("old_password") String oldPassword,
                                                                      @Field("password") String password,
                                                                      @Field("repassword") String repassword,
                                                                      @Field("code") String code);

    /** 实名认证 */
    @FormUrlEncoded
    @POST("v1/users/idcard-verify")
    Observable<BaseResponse<ParamModel>> getIdcardVerify(@Header("Authorization") String Authorization,
                                                         @Field("idcard") String idcard,
                                                         @Field("name") String name);

    /** 内容生成二维码 */
    @GET("v1/users/qrcode")
    Observable<BaseResponse<QrCodeBean>> createQrCode(@Header("Authorization") String Authorization,
                                                      @Query("content") String content);

    /** 商家收款二维码 */
    @GET("v1/users/merchant-qrcode")
    Observable<BaseResponse<QrCodeMerchantBean>> createMerchantQrCode(@Header("Authorization") String Authorization);

    /** 客服 */
    @GET("v1/users/service")
    Observable<BaseResponse<String>> getService(@Header("Authorization") String Authorization);

    /** 用户详情，按IM账号 */
    @GET("v1/users/details")
    Observable<BaseResponse<UserModel>> getUserDetails(@Header("Authorization") String Authorization,
                                                       @Query("im_identifier") String im_identifier);

    /** 按昵称查找用户 */
    @GET("v1/users/search")
    Observable<BaseResponse<ImUserModel>> getSearchUser(@Header("Authorization") String Authorization,
                                                        @Query("nickname") String nickname);

    /** 按昵称查找用户，分页 */
    @GET("v1/users/search-list")
    Observable<BaseResponse<SearchFriendInfo>> searchUserByName(@Header("Authorization") String Authorization,
                                                                @Query("nickname") String nickname,
                                                                @Query("page") int page);

    /** 好友列表 */
    @GET("v1/users/friends")
    Observable<BaseResponse<UserFriendsBean>> getUserFriendsList(@Header("Authorization") String Authorization,
                                                                 @Query("page") String page,
                                                                 @Query("pageSize") String pageSize);

    /** 好友信息，按IM账号 */
    @GET("v1/users/friend-info")
    Observable<BaseResponse<ImUserModel>> getUserFriendsInfo(@Header("Authorization") String Authorization,
                                                             @Query("im_identifier") String im_identifier);

    /** 删除好友 */
    @FormUrlEncoded
    @POST("v1/users/delete-friend")
    Observable<BaseResponse<UserFriendsInfoBean>> getDeleteFriends(@Header("Authorization") String Authorization,
                                                                   @Field("friend_id") String friend_id);

    /** 好友备注：friend_id 和 remark / nick_name / phone 之一 */
    @FormUrlEncoded
    @POST("v1/users/friend-remark")
    Observable<BaseResponse<RemarkBean>> getFriendRemark(@Header("Authorization") String Authorization,
                                                         @FieldMap Map<String, Object> params);

    /** 粉丝列表 */
    @GET("v1/users/fans")
    Observable<BaseResponse<FansInfo>> getFansList(@Header("Authorization") String Authorization,
                                                   @Query("page") int page, @Query("pageSize") int pageSize);

    /** 关注列表 */
    @GET("v1/users/followeds")
    Observable<BaseResponse<FollowedInfo>> getFollowedList(@Header("Authorization") String Authorization,
                                                           @Query("page") int page);

    /**
     * This uses the same path as the overload just above and adds pageSize; Java tells them apart
     * by arity. Both values are ints, so both always appear in the query, for example page 2 and
     * pageSize 20 give followeds?page=2&pageSize=20.
     */
    @GET("v1/users/followeds")
    Observable<BaseResponse<FollowedInfo>> getFollowedList(@Header("Authorization") String Authorization,
                                                           @Query("page") int page, @Query("pageSize") int pageSize);

    /** 全部粉丝的IM账号 */
    @GET("v1/users/fans-imid")
    Observable<BaseResponse<List<String>>> getFansIMId(@Header("Authorization") String Authorization);

    /** 全部关注的IM账号 */
    @GET("v1/users/followeds-imid")
    Observable<BaseResponse<List<String>>> getFollowedsIMId(@Header("Authorization") String Authorization);

    /** 关注/取消关注一个粉丝 */
    @FormUrlEncoded
    @POST("v1/users/fans")
    Observable<BaseResponse<FollowedStateModel>> putFans(@Header("Authorization") String Authorization,
                                                         @Field("im_identifier") String im_identifier);

    /** 关注/取消关注一个用户 */
    @FormUrlEncoded
    @POST("v1/users/followeds")
    Observable<BaseResponse<FollowedStateModel>> putFollowe(@Header("Authorization") String Authorization,
                                                            @Field("im_identifier") String im_identifier);

    /** 商家好友列表 */
    @GET("v1/users/merchants")
    Observable<BaseResponse<MerchantFriendInfo>> getMerchantList(@Header("Authorization") String Authorization,
                                                                 @Query("page") int page, @Query("pageSize") int pageSize);

    /** 我的客户列表 */
    @GET("v1/users/customers")
    Observable<BaseResponse<CoustormerInfo>> getCoustormerList(@Header("Authorization") String Authorization,
                                                               @Query("page") int page, @Query("pageSize") int pageSize);

    /** 黑名单 */
    @GET("v1/users/blacklist")
    Observable<BaseResponse<BlackInfo>> getBlackList(@Header("Authorization") String Authorization,
                                                     @Query("page") int page, @Query("pageSize") int pageSize);

    /** 加入黑名单：IM账号列表 */
    @FormUrlEncoded
    @POST("v1/users/add-black")
    Observable<BaseResponse<MessageModel>> addBlack(@Header("Authorization") String Authorization,
                                                    @Field("im_identifiers[]") List<String> im_identifiers,
                                                    @Field("type") String type);

    /** 移出黑名单：IM账号列表 */
    @FormUrlEncoded
    @POST("v1/users/remove-black")
    Observable<BaseResponse<MessageModel>> removeBlack(@Header("Authorization") String Authorization,
                                                       @Field("im_identifiers[]") List<String> im_identifiers);

    /** 屏蔽：type 1 不看他, 2 不让他看我 */
    @FormUrlEncoded
    @POST("v1/users/block")
    Observable<BaseResponse<MessageModel>> addUsersBlack(@Header("Authorization") String Authorization,
                                                         @Field("user_id") String user_id,
                                                         @Field("type") int type);

    /** 用户创建的群 */
    @GET("v1/users/groups")
    Observable<BaseResponse<CategoryInfo>> getUserGroup(@Header("Authorization") String Authorization,
                                                        @QueryMap Map<String, Object> params,
                                                        @Query("page") int page);

    /** 用户加入的群，按IM账号 */
    @GET("v1/users/joined-groups")
    Observable<BaseResponse<CategoryInfo>> getUserJoinedGroup(@Header("Authorization") String Authorization,
                                                              @Query("im_identifier") String im_identifier,
                                                              @Query("expand") String expand,
                                                              @Query("page") int page);

    /** 银行卡列表 */
    @GET("v1/users/bank-cards")
    Observable<BaseResponse<List<BankCardModel>>> getUserBankCardList(@Header("Authorization") String Authorization);

    /** 举报：内容、联系方式、图片(JSON) */
    @FormUrlEncoded
    @POST("v1/users/report")
    Observable<BaseResponse<ReportMessageBean>> reportMessage(@Header("Authorization") String Authorization,
                                                              @Field("content") String content,
                                                              @Field("linkfree") String linkfree,
                                                              @Field("files") String files);

    /** 投诉：内容、电话、图片(JSON) */
    @FormUrlEncoded
    @POST("v1/users/complaint")
    Observable<BaseResponse<ComplainModel>> addComplaint(@Header("Authorization") String Authorization,
                                                         @Field("content") String content,
                                                         @Field("phone") String phone,
                                                         @Field("images") String images);
}
