/*
 * Declares the merchant create (POST) and update (PUT) requests on the same v1/merchant path. Both
 * send the caller's map as form fields and read MerChatModel back.
 */
package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.merchat.MerChatModel;
import com.wellera.lvzhou.observer.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Neither map may hold null keys or values, which Retrofit rejects when building the form body.
 */
public interface MerchantApi {
    /**
     * 创建商家
     */
    @FormUrlEncoded
    @POST("v1/merchant")
    Observable<BaseResponse<MerChatModel>> createMerchat(@Header("Authorization") String auth,
                                                         @FieldMap Map<String, Object> params);

    /**
     * 更新商家
     */
    @FormUrlEncoded
    @PUT("v1/merchant")
    Observable<BaseResponse<MerChatModel>> putMerchat(@Header("Authorization") String auth,
                                                         @FieldMap Map<String, Object> params);
}
