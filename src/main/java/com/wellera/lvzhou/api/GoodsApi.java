package com.wellera.lvzhou.api;

import com.wellera.lvzhou.im.bean.OrderCanShareBean;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.home.GoodsCategoryChildModel;
import com.wellera.lvzhou.model.home.GoodsCategoryModel;
import com.wellera.lvzhou.model.home.GoodsInfo;
import com.wellera.lvzhou.model.home.goods.GoodsDetailInfo;
import com.wellera.lvzhou.model.home.shopcar.ConfirmGoodsInfo;
import com.wellera.lvzhou.model.home.shopcar.OrderMessageModel;
import com.wellera.lvzhou.model.home.shopcar.ShopCarInfo;
import com.wellera.lvzhou.model.home.shopcar.ShopTrolleyModel;
import com.wellera.lvzhou.observer.BaseResponse;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;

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
 * Goods, cart, order and payment calls. confirmGoods, getGoodsPrice and queryOrderCanShare send
 * their data as one form field string, so any structure must already be packed into that string.
 * getShopCarList returns a list of lists. getClassifyList and getClassifyChildList hit the same
 * path with the same two int queries, but in opposite parameter order. Swapping the arguments
 * still compiles and sends the values under each other's names. The two pay calls start with a
 * slash, so they ignore any path in the base URL, and their responses deserialize directly into
 * the wallet SDK's PreOrderRespone.
 */
public interface GoodsApi
{
    /**
     * Query map values go into the URL as strings; a null value throws instead of being skipped.
     */
    @GET("v1/goods/index")
    Observable<BaseResponse<GoodsInfo>> index(@Header("Authorization") String auth, @QueryMap Map<String,Object> params);


    @GET("v1/goods/goodsdetails")
    Observable<BaseResponse<GoodsDetailInfo>> getGoodsDetails(@Header("Authorization") String auth,
                                                              @Query("goods_id") String goods_id);

    /**
     * 添加到购物车
     *
     * @param auth   token
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("v1/goodsshopcars/addshopcar")
    Observable<BaseResponse<ShopTrolleyModel>> addShopCar(@Header("Authorization") String auth,
                                                          @FieldMap Map<String, Object> params);



    /**
     * 立即购买确认订单
     *
     * @param auth   token
     * @param params 参数
     */
    @FormUrlEncoded
    @POST("v1/orders/confirm")
    Observable<BaseResponse<ConfirmGoodsInfo>> confirmGoods(@Header("Authorization") String auth,
                                                            @Field("goods") String params);

    /**
     * 获取购物车信息
     * @param auth token
     */
    @GET("v1/goodsshopcars/shopcarlist")
    Observable<BaseResponse<List<List<ShopCarInfo>>>> getShopCarList(@Header("Authorization") String auth);

    /**
     * 删除购物车信息
     * @param auth token
     * @param shopId id
     */
    @FormUrlEncoded
    @POST("v1/goodsshopcars/delshopcar")
    Observable<BaseResponse<MessageModel>> deleteShopCar(@Header("Authorization") String auth,
                                                         @Field("id") String shopId);


    /**
     * Every map entry becomes a form field, so the map must hold no null key or value.
     */
    @FormUrlEncoded
    @POST("v1/orders/addorder")
    Observable<BaseResponse<OrderMessageModel>> addOrder(@Header("Authorization") String auth,
                                                         @FieldMap Map<String,Object> params);

    /**
     * 获取商品价格
     * @param auth token
     * @param params 商品参数
     */
    @FormUrlEncoded
    @POST("v1/goodsshopcars/price")
    Observable<BaseResponse<String>> getGoodsPrice(@Header("Authorization") String auth,
                                                   @Field("goods") String params);

    /**
     * 商品分类
     */
    @GET("v1/goods/classifylist")
    Observable<BaseResponse<List<GoodsCategoryModel>>> getClassifyList(@Header("Authorization") String auth,
                                                       @Query("type_id") int typeId,
                                                       @Query("parent_id") int parentId);

    /**
     * 商品分类
     */
    @GET("v1/goods/classifylist")
    Observable<BaseResponse<List<GoodsCategoryChildModel>>> getClassifyChildList(@Header("Authorization") String auth,
                                                                            @Query("parent_id") int parentId,
                                                                            @Query("type_id") int typeId);

    /**
     * 查询订单是否可以分享
     * @param auth token
     * @param params 订单号
     */
    @FormUrlEncoded
    @POST("v1/orders/share-query")
    Observable<BaseResponse<OrderCanShareBean>> queryOrderCanShare(@Header("Authorization") String auth,
                                                                   @Field("order_no") String params);

    /**
     * 获取支付信息
     * @param auth token
     * @param params1 交易类型
     * @param params2 订单号
     */
    @FormUrlEncoded
    @POST("/v1/sheng-pay-wallet/goods-pay-unifiedorder")

    Observable<BaseResponse<PreOrderRespone>> orderPreCheck(@Header("Authorization") String auth,
                                                                              @Field("tradeType") String params1,
                                                                              @Field("order_no") String params2);

    /**
     * 获取支付信息
     * @param auth token
     * @param params1 交易类型
     * @param params2 id
     */
    @FormUrlEncoded
    @POST("/v1/sheng-pay-wallet/live-pay-unifiedorder")

    Observable<BaseResponse<PreOrderRespone>> orderLivePreCheck(@Header("Authorization") String auth,
                                                            @Field("tradeType") String params1,
                                                            @Field("id") int params2);


    /**
     * A GET whose only input is classifyid in the query; a null id drops that parameter.
     */
    @GET("v1/goods/updatenumclassify")
    Observable<BaseResponse<String>> updateNumClassify(@Header("Authorization") String auth, @Query("classifyid") String id);
}
