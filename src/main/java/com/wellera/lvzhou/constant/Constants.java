/*
 * String keys for stored preferences and navigation, integer codes that tag returned image-picker
 * and card-chooser results, and a map navigation URL template. The integer codes are distinct
 * across all groups here (111–118, 210–212, 257–258), and a new one must keep them so.
 */
package com.wellera.lvzhou.constant;

/**
 * 描述：Sp、跳转常量Key
 */
public class Constants {

    //sp key
    public static final String ACCOUNT = "account";
    public static final String PWD = "password";
    public static final String TOKEN = "token";//token值
    public static final String USERINFO = "user_info";
    public static final String USER_SIG = "userSig";
    public static final String USER_ID = "userId";
    public static final String USER_MOBILE = "userMobile";
    public static final String USER_UHID = "userUhid";
    public static final String USER_UNION_ID = "userUnionId";
    public static final String USER_REAL_NA_INFO = "userRealNaInfo";
    public static final String CITY_NAME = "cityName";
    public static final String CITY_CODE = "cityCode";
    /**
     * Default city pair; the name and code belong together, so change both at once.
     */
    public static final String CITY_NAME_DEFAULT = "北京";
    public static final String CITY_CODE_DEFAULT = "110100";
    public static final String ICON_URL = "icon_url";
    public static final String LOGOUT = "logout";
    public static final String AUTO_LOGIN = "auto_login";
    public static final String CONTACT = "contact";
    public static final String ROOM = "room";
    public static final String CHAT_INFO = "chatInfo";
    /** fragment 在Activity复用 **/
    public static final String ACTIVITY_FRAGMENT_REPLACE = "ActivityFragmentReplace";


    // 修改头像、封面图
    public static final int USER_INFO_AVATAR = 210;// 修改头像
    public static final int USER_INFO_COVER = 211;// 修改封面

    /**
     * 店铺资质 图片回调
     */
    public static final int FRONT_IDENTITY_CARD = 111;// 身份证正面
    public static final int VERSO_IDENTITY_CARD = 112;// 身份证反面
    public static final int ENTERPRISE_QUALIFICATION = 113;// 企业资质
    public static final int BUSINESS_CERTIFICATE = 114;// 营业证
    public static final int PRODUCT_OUTSIDE = 115;// 外部产品权证
    public static final int PRODUCT_INTERNAL = 116;// 内部产品
    public static final int PRODUCT_LOGO = 117;//商标
    /**
     * The eight codes run 111 to 118 in declaration order, and SHOP_REQUEST_CODE lists them in
     * that same order, so index 0 is 111 and index 7 is 118; a new code must be added there too.
     */
    public static final int PRODUCT_PBP = 118;//电商企业授权书

    /**
     * 店铺资质 图片回调请求码
     */
    public static final int[] SHOP_REQUEST_CODE = {
            FRONT_IDENTITY_CARD,
            VERSO_IDENTITY_CARD,
            ENTERPRISE_QUALIFICATION,
            BUSINESS_CERTIFICATE,
            PRODUCT_OUTSIDE,
            PRODUCT_INTERNAL,
            PRODUCT_LOGO,
            PRODUCT_PBP};

    /**
     * imkit 卡片消息 选中回调
     */
    public static final int IM_CARD_CHOOSE = 257;
    public static final int IM_CARD_CHOOSE_CONTACT = 258;// 联系人

    /**
     * 商品反馈 图片回调
     */
    public static final int REPORT_IMAGE = 212;

    /**
     * 高德地图
     */
    public static final String AMAP_KEY = "YOUR_AMAP_KEY";
    /**
     * String.format fills the placeholders in order: two %f destination coordinates, the
     * destination name, then the key, such as AMAP_KEY; %f prints six decimals, so 116.4 becomes
     * 116.400000.
     */
    public final static String AMAP_URL_SHOW_LOCATION = "https://m.amap.com/navi/?dest=%f,%f&destName=%s&hideRouteIcon=1&key=%s";
}
