package com.wellera.lvzhou.api;

import com.wellera.lvzhou.entity.GetWelleRaBiEntity;
import com.wellera.lvzhou.entity.WelleRaBiEntity;
import com.wellera.lvzhou.model.ShareOrderBean;
import com.wellera.lvzhou.model.im.ReceiveRedPacketModel;
import com.wellera.lvzhou.model.im.UserShareModel;
import com.wellera.lvzhou.observer.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calls of the Me tab made with the signed-in user's token (Authorization header): coupon coins
 * and their prize, e-signing, the shared order's red packet.
 */
public interface MeApi {

    /** 凡券币列表，按页（从1开始） */
    @GET("v1/coupon/list")
    Observable<BaseResponse<WelleRaBiEntity>> getList(@Header("Authorization") String Authorization,
                                                      @Query("page") String page);

    /** 领取凡券币奖金 */
    @FormUrlEncoded
    @POST("v1/coupon/get-prize")
    Observable<BaseResponse<GetWelleRaBiEntity>> getPrice(@Header("Authorization") String Authorization,
                                                          @Field("id") String id);

    /** 电签：实名、身份证、银行卡、预留手机号 */
    @FormUrlEncoded
    @POST("v1/coupon/dianqian")
    Observable<BaseResponse<GetWelleRaBiEntity>> dianqian(@Header("Authorization") String Authorization,
                                                          @Field("name") String name,
                                                          @Field("idcard") String idcard,
                                                          @Field("bank_card") String bankCard,
                                                          @Field("mobile") String mobile);

    /** 分享订单的红包：分享人、订单、助力好友 */
    @GET("v1/red-packet/user-share")
    Observable<BaseResponse<UserShareModel>> getUserShare(@Header("Authorization") String Authorization,
                                                          @Query("order_no") String order_no);

    /** 领取分享订单的红包 */
    @FormUrlEncoded
    @POST("v1/red-packet/receive")
    Observable<BaseResponse<ReceiveRedPacketModel>> getRedPacket(@Header("Authorization") String Authorization,
                                                                 @Field("order_no") String order_no,
                                                                 @Field("token") String token);

    /** 分享到微信的内容 */
    @GET("v1/red-packet/wxuser-share")
    Observable<BaseResponse<ShareOrderBean>> getWxuserShare(@Header("Authorization") String Authorization,
                                                            @Query("order_no") String order_no);
}
