/*
 * Declares the shop endpoints: goods listing and details, categories, the cart, order
 * confirmation, pricing and creation, payment pre-orders, collected goods, and group shop and
 * warehouse management. Each method returns an RxJava Observable of BaseResponse that sends its
 * request when subscribed, with the caller's Authorization header. Map parameters pass
 * caller-chosen keys through unchanged, as query parameters for QueryMap and as form fields for
 * FieldMap.
 */
package com.wellera.lvzhou.api;

import com.wellera.lvzhou.bean.GoodsHomeBean;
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
import com.wellera.lvzhou.model.shop.GroupShopInfo;
import com.wellera.lvzhou.model.shop.GroupShopModel;
import com.wellera.lvzhou.model.shop.MerchandiseInfo;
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
 * getClassifyList and getClassifyChildList hit the same classifylist endpoint but take their ints
 * in opposite orders (typeId then parentId, versus parentId then typeId). Swapped arguments still
 * compile but send the wrong values. orderPreCheck and orderLivePreCheck start with a slash, so
 * Retrofit resolves them from the host root, not beneath any path in the base URL. In
 * getGoodsList, a null classifyId is left out of the URL, while an empty string is sent as
 * classify_id with no value.
 */
public interface GoodsApi
{
    /**
     * Goods listing driven entirely by the caller's map, where each entry becomes a query
     * parameter. A null key or value makes Retrofit throw while building the request, instead of
     * being skipped.
     */
    @GET("v1/goods/index")
    Observable<BaseResponse<GoodsInfo>> index(@Header("Authorization") String auth, @QueryMap Map<String,Object> params);


    /**
     * goods_id travels as a query parameter. If it is null, Retrofit drops the parameter and the
     * request is sent without it.
     */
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
     * Order creation posts the caller's map as form fields and reads back OrderMessageModel. The
     * map must hold no null keys or values, because Retrofit rejects those when it builds the form
     * body.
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
     * Sends the classify id as the classifyid query parameter and reads the reply as a plain
     * String inside BaseResponse.
     */
    @GET("v1/goods/updatenumclassify")
    Observable<BaseResponse<String>> updateNumClassify(@Header("Authorization") String auth, @Query("classifyid") String id);

    /**
     * 商城首页：功能图标、补贴与一元购商品
     */
    @GET("v1/goods/home")
    Observable<BaseResponse<GoodsHomeBean>> getGoodsHome(@Header("Authorization") String auth);

    /**
     * 商城分类
     *
     * @param type     1：商城 2：补贴 3：一元购
     * @param level    0：一级分类 1：parentId 的子分类
     * @param parentId 父分类id，一级为 "0"
     */
    @GET("v1/goods/classify")
    Observable<BaseResponse<List<GoodsCategoryChildModel>>> getGoodsClassify(@Header("Authorization") String auth,
                                                                             @Query("type") int type,
                                                                             @Query("level") int level,
                                                                             @Query("parent_id") String parentId);

    /**
     * 分类下的商品（分页）
     *
     * @param classifyId    一级分类id（有二级分类时为空）
     * @param classifyTwoId 二级分类id
     */
    @GET("v1/goods/goodslist")
    Observable<BaseResponse<GoodsInfo>> getGoodsList(@Header("Authorization") String auth,
                                                     @Query("type") int type,
                                                     @Query("classify_id") String classifyId,
                                                     @Query("classify_two_id") String classifyTwoId,
                                                     @Query("page") int page,
                                                     @Query("per-page") int perPage);

    /**
     * 收藏的商品
     */
    @GET("v1/goods/collectlist")
    Observable<BaseResponse<GoodsInfo>> getCollectionList(@Header("Authorization") String auth);

    /**
     * 小组商铺中的商品
     */
    @GET("v1/groupgoods/groupshops")
    Observable<BaseResponse<GroupShopInfo>> queryGroupShops(@Header("Authorization") String auth,
                                                            @Query("group_id") String groupId);

    /**
     * 管理小组商铺商品 type 1：添加 2：移除
     */
    @FormUrlEncoded
    @POST("v1/groupgoods/manage")
    Observable<BaseResponse<Object>> managementGroupShops(@Header("Authorization") String auth,
                                                          @FieldMap Map<String, Object> params);

    /**
     * 我的商品仓库（分页）
     */
    @GET("v1/goods/warehouse")
    Observable<BaseResponse<MerchandiseInfo>> queryMyWareHouse(@Header("Authorization") String auth,
                                                               @QueryMap Map<String, Object> params);

    /**
     * 商品上下架、删除 type 1：下架 2：上架 3：删除
     */
    @FormUrlEncoded
    @POST("v1/goods/updatestatus")
    Observable<BaseResponse<String>> updateGroupShopStatus(@Header("Authorization") String auth,
                                                           @FieldMap Map<String, Object> params);

    /**
     * 开启 / 关闭商品圈粉（分享红包）
     */
    @FormUrlEncoded
    @POST("v1/goods/sharered")
    Observable<BaseResponse<GroupShopModel>> changeShareRedPkg(@Header("Authorization") String auth,
                                                               @Field("goods_id") String goodsId);
}
