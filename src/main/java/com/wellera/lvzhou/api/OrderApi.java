package com.wellera.lvzhou.api;

import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.home.shopcar.AddressModel;
import com.wellera.lvzhou.model.home.shopcar.CityInfo;
import com.wellera.lvzhou.model.me.order.OrderInfo;
import com.wellera.lvzhou.model.me.order.OrderModel;
import com.wellera.lvzhou.model.me.order.SubmitPickResult;
import com.wellera.lvzhou.model.merchat.PickGoodsInfoModel;
import com.wellera.lvzhou.observer.BaseListResponse;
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

/**
 * 订单、收货地址、自提相关接口
 */
public interface OrderApi {

    /**
     * 收货地址列表
     */
    @GET("v1/address/list")
    Observable<BaseListResponse<AddressModel>> getAddressList(@Header("Authorization") String auth);

    /**
     * 添加收货地址
     *
     * @param state 1：默认地址
     */
    @FormUrlEncoded
    @POST("v1/address/add")
    Observable<BaseResponse<AddressModel>> addAddress(@Header("Authorization") String auth,
                                                      @Field("username") String username,
                                                      @Field("phone") String phone,
                                                      @Field("province_code") String provinceCode,
                                                      @Field("city_code") String cityCode,
                                                      @Field("areacode_code") String areacodeCode,
                                                      @Field("county_code") String countyCode,
                                                      @Field("details") String details,
                                                      @Field("state") String state);

    /**
     * 编辑收货地址
     */
    @FormUrlEncoded
    @POST("v1/address/edit")
    Observable<BaseResponse<AddressModel>> editAddress(@Header("Authorization") String auth,
                                                       @Field("id") String id,
                                                       @Field("username") String username,
                                                       @Field("phone") String phone,
                                                       @Field("province_code") String provinceCode,
                                                       @Field("city_code") String cityCode,
                                                       @Field("areacode_code") String areacodeCode,
                                                       @Field("county_code") String countyCode,
                                                       @Field("details") String details,
                                                       @Field("state") String state);

    /**
     * 删除收货地址
     */
    @FormUrlEncoded
    @POST("v1/address/delete")
    Observable<BaseResponse<OrderInfo>> deleteAddress(@Header("Authorization") String auth,
                                                      @Field("id") String id);

    /**
     * 设置默认收货地址
     */
    @FormUrlEncoded
    @POST("v1/address/default")
    Observable<BaseResponse<MessageModel>> defaultAddressList(@Header("Authorization") String auth,
                                                              @Field("id") String id,
                                                              @Field("state") String state);

    /**
     * 省市区街道四级区域
     *
     * @param type 1：全部区域
     */
    @GET("v1/address/region")
    Observable<BaseListResponse<CityInfo>> getFegionList(@Header("Authorization") String auth,
                                                         @Query("type") String type);

    /**
     * 买家订单列表（按状态）
     */
    @GET("v1/orders/list")
    Observable<BaseResponse<OrderInfo>> getOrderState(@Header("Authorization") String auth,
                                                      @Query("status") String status,
                                                      @Query("expand") String expand);

    /**
     * 商家订单列表（按状态）
     */
    @GET("v1/orders/merchant-list")
    Observable<BaseResponse<OrderInfo>> getMerchantOrderState(@Header("Authorization") String auth,
                                                              @Query("status") String status,
                                                              @Query("expand") String expand);

    /**
     * 商家订单详情
     */
    @GET("v1/orders/merchant-detail")
    Observable<BaseResponse<OrderModel>> getMerchantOrderDetail(@Header("Authorization") String auth,
                                                                @Query("order_no") String orderNo,
                                                                @Query("expand") String expand);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("v1/orders/delete")
    Observable<BaseResponse<MessageModel>> delOrder(@Header("Authorization") String auth,
                                                    @Field("id") String id);

    /**
     * 退款 / 换货申请
     *
     * @param status 6：退款 7：换货
     */
    @FormUrlEncoded
    @POST("v1/orders/return")
    Observable<BaseResponse<AddressModel>> getReason(@Header("Authorization") String auth,
                                                     @Field("order_no") String orderNo,
                                                     @Field("status") String status,
                                                     @Field("return_reason") String returnReason,
                                                     @Field("return_explain") String returnExplain,
                                                     @Field("type") String type);

    /**
     * 买家自提信息（提货码、自提点）
     */
    @GET("v1/orders/self-raising")
    Observable<BaseResponse<PickGoodsInfoModel>> getPickGoodsInfo(@Header("Authorization") String auth,
                                                                  @Query("order_no") String orderNo);

    /**
     * 商家确认买家已自提
     */
    @FormUrlEncoded
    @POST("v1/orders/confirm-raising")
    Observable<BaseResponse<SubmitPickResult>> confirmPickGoods(@Header("Authorization") String auth,
                                                                @FieldMap Map<String, Object> params);
}
