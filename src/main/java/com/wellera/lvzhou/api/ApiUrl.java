/*
 * Holds the web-page addresses opened inside the app. Each one appends a hash route, such as
 * #/pages/member/wallet/wallet, to ApiConfig.BASE_WEB_URL. The concatenation inserts nothing
 * between the two parts, so BASE_WEB_URL must already end where the route should begin: with a
 * base of B, the wallet page is B followed directly by #/pages/member/wallet/wallet. Browsers do
 * not send anything after the hash to the server, so the web page itself picks the route.
 */
package com.wellera.lvzhou.api;

/**
 * Every constant is static final and is computed once, when ApiUrl is first loaded. Reassigning
 * the non-final ApiConfig.BASE_WEB_URL after that leaves these strings unchanged. SHOP_INFO_URL
 * and MERCHANT_CREATE resolve to the same page.
 */
public class ApiUrl
{
    //创建小组
    public static final String CREATE_GROUP_URL = ApiConfig.BASE_WEB_URL+"#/pages/shop/createGroup/createGroup";
    //店铺信息
    public static final String SHOP_INFO_URL = ApiConfig.BASE_WEB_URL+"#/pages/shop/setShopInfo/setShopInfo";
    //确认订单
    public static final String COMFIRM_ORDER_URL = ApiConfig.BASE_WEB_URL+"#/pages/index/comfirmOrder/comfirmOrder";
    //钱包
    public static final String WALLET_URL = ApiConfig.BASE_WEB_URL+"#/pages/member/wallet/wallet";
    //我的优惠券
    public static final String MY_COUPON_URL = ApiConfig.BASE_WEB_URL+"#/pages/member/myCoupon/myCoupon";
     //我的订单
    public static final String MY_ORDER_URL = ApiConfig.BASE_WEB_URL+"#/pages/member/myOrder/myOrder";
    //小组传单详情url
    public static final String LEAFLET_URL = ApiConfig.BASE_WEB_URL+"#/pages/shop/leaflet/leaflet";
    //小组对账详情url
    public static final String ACCOUNTS_URL = ApiConfig.BASE_WEB_URL+"#/pages/shop/accounts/accounts";
    //小组货源详情url
    public static final String ADMIN_GOODS_URL = ApiConfig.BASE_WEB_URL+"#/pages/shop/adminGoods/adminGoods";
    //小组订单详情url
    public static final String ORDER_URL = ApiConfig.BASE_WEB_URL+"#/pages/shop/order/order";
    //地址管理
    public static final String ADDRESS_URL = ApiConfig.BASE_WEB_URL+"#/pages/index/address/address";
    //安全说明
    public static final String SAFETY_URL = ApiConfig.BASE_WEB_URL+"#/pages/member/safety/safety";
    //关于我们
    public static final String ABOUT_URL = ApiConfig.BASE_WEB_URL+"#/pages/member/about/about";
    //帮助中心
    public static final String HELP_URL = ApiConfig.BASE_WEB_URL+"#/pages/member/help/help";
    //支付状态
    public static final String PAY_STATUE_URL = ApiConfig.BASE_WEB_URL+"#/pages/index/payStatus/payStatus";
    //小组商品
    public static final String GROUP_GOODS_URL = ApiConfig.BASE_WEB_URL+"#/pages/shop/groupGoods/groupGoods";
    //购买功能
    public static final String BUY_FUNCTION_URL = ApiConfig.BASE_WEB_URL+"#/pages/index/buyFunction/buyFunction";
    //系统
    public static final String MESSAGE_SYSTEM_URL = ApiConfig.BASE_WEB_URL+"#/pages/messages/systemMsg/systemMsg";
    //物流
    public static final String MESSAGE_LOGISTICS_URL = ApiConfig.BASE_WEB_URL+"#/pages/messages/logisticsMsg/logisticsMsg";
    //传单
    public static final String MESSAGE_LEAFLET_URL = ApiConfig.BASE_WEB_URL+"#/pages/messages/leaflet/leaflet";
    //入群协议
    public static final String AGREEMENT_URL = ApiConfig.BASE_WEB_URL+"#/pages/index/agreement/agreement";
    //选择地址
    public static final String LOCATION_ADDRESS = ApiConfig.BASE_WEB_URL+"#/pages/map/picker/picker";
    //商家入驻
    public static final String MERCHANT_CREATE = ApiConfig.BASE_WEB_URL+"#/pages/shop/setShopInfo/setShopInfo";

}
