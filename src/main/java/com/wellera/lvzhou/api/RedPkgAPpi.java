package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.redpkg.ReceiveRedPkgResult;
import com.wellera.lvzhou.model.redpkg.SendRedPkgResult;
import com.wellera.lvzhou.observer.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Chat red packets (代金券): send one to a friend or a group, open them.
 */
public interface RedPkgAPpi {

    /** 发红包：total_amount, total_packet, note, genre, images, video_url, indexes, pay_password, type(1一对一 2群聊), group_id */
    @FormUrlEncoded
    @POST("v1/redpackets/send")
    Observable<BaseResponse<SendRedPkgResult>> sendRedPkg(@Header("Authorization") String Authorization,
                                                          @FieldMap Map<String, Object> params);

    /** 领取一对一红包 */
    @FormUrlEncoded
    @POST("v1/redpackets/receive")
    Observable<BaseResponse<ReceiveRedPkgResult>> receiveRedPkg(@Header("Authorization") String Authorization,
                                                                @Field("id") String id);

    /** 群红包详情（领取记录） */
    @GET("v1/redpackets/detail")
    Observable<BaseResponse<ReceiveRedPkgResult>> getRedPkgDetail(@Header("Authorization") String Authorization,
                                                                  @Query("id") String id);

    /** 抢群红包 */
    @FormUrlEncoded
    @POST("v1/redpackets/grab")
    Observable<BaseResponse<ReceiveRedPkgResult>> receiveGroupRedPkg(@Header("Authorization") String Authorization,
                                                                     @Field("id") String id);
}
