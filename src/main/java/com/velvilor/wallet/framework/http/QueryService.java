/*
 * Static entry points for wallet server calls. Each public method forwards its arguments, in
 * parameter order, to x.v or x.l along with a constant, so the class's own code builds no request.
 * Most methods take a Callback and return nothing; getOutTicketSync returns a bean instead, and
 * doAdvertReport takes no callback. The static block loads the native library named Crypto when
 * the class is first initialized, before any of these methods can run.
 */
package com.velvilor.wallet.framework.http;

import android.content.Context;

import com.velvilor.wallet.common.bean.OutTicketResultBean;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.framework.okhttp.callback.Callback;
import com.velvilor.wallet.home.code.bean.AuthCodeResult;
import com.velvilor.wallet.pay.newpay.bean.AuthPayRequest;
import com.security.inner.c8a7b1c.x;

import java.util.HashMap;

/**
 * Every member is static and no constructor is declared, so Java supplies a public no-argument
 * one. Instances carry no state.
 */
public class QueryService {
    static {
        // This runs once, when the class is initialized. If no library named Crypto can be found,
        // System.loadLibrary throws UnsatisfiedLinkError and the class fails to initialize, so
        // later uses of QueryService fail with NoClassDefFoundError.
        System.loadLibrary("Crypto");
    }

    /**
     *
     *
     * 添加通用参数
     */
    private static void addCommonParams(HashMap<String, String> paramsMap) {
        // The caller's map itself, not a copy, reaches x.v, so any change made to it there is seen
        // by whoever holds that map.
        x.v(2279, paramsMap);
    }

    /**
     * 请求加密证书
     *
     */
    public static void getRSACert(Callback<String> callback) {
        // The method itself returns nothing, so the callback, typed for String, is the caller's
        // only handle on the certificate result.
        x.v(2299, callback);
    }

    /**
     * 同步获取结果对象
     *
     */
    public static OutTicketResultBean getOutTicketSync() {
        // The cast checks x.l's result at run time: null passes through as null, and an object of
        // any other type throws ClassCastException here.
        return (OutTicketResultBean) x.l(2298);
    }

    /**
     * 获取外部券
     *
     */
    public static void getOutTicket(Callback<OutTicketResultBean> callback) {
        // Unlike getOutTicketSync, this returns nothing directly; its callback is typed for the
        // same OutTicketResultBean class.
        x.v(2297, callback);
    }

    /**
     * 预签约
     *
     */
    public static void preSign(String openId, String unionId, String token, String bizType, String accessToken,
                               String sign, Callback callback) {
        // All six strings go on in the declared order, openId before unionId. Swapping two
        // same-typed arguments at a call site would still compile and would send each value in the
        // other's place.
        x.v(2308, openId, unionId, token, bizType, accessToken, sign, callback);
    }

    /**
     * 确认签约
     *
     */
    public static void doSign(String smsValidateToken, String openId, String unionId, String token,
                              String bizType, Callback callback) {
        // smsValidateToken comes first, ahead of the values preSign also takes. The shown code
        // does not tie the two calls together, so their order is left to the caller.
        x.v(2288, smsValidateToken, openId, unionId, token, bizType, callback);
    }

    /**
     * 设置支付密码
     *
     */
    public static void setPayPwd(String smsValidateToken, String bizType, Callback<String> callback) {
        // Only the SMS token and bizType are forwarded; this step takes no password value.
        x.v(2339, smsValidateToken, bizType, callback);
    }

    /**
     * 解冻
     *
     */
    public static void thawUnfreeze(String bizType, String method, String outOrderNo, String thawOrderNo, Callback callback) {
        // Every argument is a String and none is parsed or checked here, so empty or null values
        // reach x.v unchanged.
        x.v(2343, bizType, method, outOrderNo, thawOrderNo, callback);
    }

    /**
     * 设置支付密码确认
     *
     */
    public static void setPayPwdSecond(String smsValidateToken, String signNo, String bizType, Callback<String> callback) {
        // This takes the same token and bizType as setPayPwd, with signNo placed between them in
        // the forwarded order.
        x.v(2340, smsValidateToken, signNo, bizType, callback);
    }

    /**
     * This method has no doc comment; it takes only a String-typed callback and forwards it alone.
     */
    public static void paycodeKnow(Callback<String> callback) {
        x.v(2307, callback);
    }

    /**
     * 勾兑码
     *
     */
    public static void showPayCode(String second, String outNo, String payType, Callback callback) {
        // second is a String, not a number, and nothing here converts it or checks its range.
        x.v(2342, second, outNo, payType, callback);
    }

    /**
     * 批量勾兑码
     *
     */
    public static void getBatchPayCode(String type, Callback callback) {
        x.v(2292, type, callback);
    }

    /**
     * 核销状态查询
     *
     */
    public static void payCodeStateQuery(String uniqueCodeId, Callback callback) {
        x.v(2306, uniqueCodeId, callback);
    }

    /**
     * 更新勾兑码状态
     *
     */
    public static void updatePayCodeStatus(String macKey, String status, Callback callback) {
        // macKey and status are forwarded as given; this method enforces no set of allowed status
        // values.
        x.v(2347, macKey, status, callback);
    }

    /**
     * 查询收款人信息
     *
     */
    public static void queryPayee(String qrcodeValue, Callback callback) {
        // The raw QR code value is passed through without being parsed.
        x.v(2321, qrcodeValue, callback);
    }

    /**
     * 发起支付接口
     *
     */
    public static void authPay(final AuthPayRequest request,
                               final Callback<AuthPayRequest> callback) {
        // The request object itself is forwarded, and the callback is typed for the same
        // AuthPayRequest class. The final modifiers only prevent reassignment inside this method.
        x.v(2280, request, callback);
    }

    /**
     * 发起付款码支付
     */
    public static void authPayCode(final String bizType, final AuthCodeResult authCodeResult,
                                   final Callback<AuthCodeResult> callback) {
        // bizType goes first, ahead of the AuthCodeResult, and the callback is typed for
        // AuthCodeResult.
        x.v(2281, bizType, authCodeResult, callback);
    }

    /**
     * 查询数字密码
     *
     */
    public static void queryDigitPwd(Callback callback) {
        x.v(2315, callback);
    }

    /**
     * 查询余额
     *
     */
    public static void queryWalletBalance(Callback callback) {
        // This takes no input but a raw Callback, so nothing at the call site narrows the result
        // type the callback will receive.
        x.v(2326, callback);
    }

    /**
     * 查询个人信息
     *
     */
    public static void queryPersonalInfo(Callback callback) {
        x.v(2323, callback);
    }

    /**
     * 查询生日
     *
     */
    public static void queryBirthday(Callback callback) {
        x.v(2311, callback);
    }

    /**
     * 保存个人信息
     *
     */
    public static void savePersonalInfo(String userId, String nickName, String identityNo, String headImg, String sex, String hobby, String sign, String birthday, String industry, String company, Callback callback) {
        // Ten String fields go on in declaration order. Reordering them at a call site still
        // compiles, so callers must match this exact order.
        x.v(2337, userId, nickName, identityNo, headImg, sex, hobby, sign, birthday, industry, company, callback);
    }

    /**
     * 获取头像
     *
     */
    public static void getHeadImg(String imageUrl, Callback callback) {
        x.v(2295, imageUrl, callback);
    }

    /**
     * 设置转账时间
     *
     */
    public static void setTransferTime(Callback callback, String banner) {
        // This is the only method here whose callback comes before another argument, and banner
        // follows it in the forwarded call too.
        x.v(2341, callback, banner);
    }

    /**
     * 请求广告详情列表
     *
     */
    public static void getAdvertDetailList(Context context, String url, Callback callback) {
        // This is one of three methods here that need a Context; url is forwarded as given, with
        // no check that it is well formed.
        x.v(2290, context, url, callback);
    }

    /**
     * 请求转账时间
     *
     */
    public static void queryTransferTime(Callback callback) {
        x.v(2325, callback);
    }

    /**
     * 请求提现
     *
     */
    public static void preWithdraw(String platFormId, String orderNo, Callback callback) {
        x.v(2309, platFormId, orderNo, callback);
    }

    /**
     * 预下单请求
     *
     */
    public static void newOrderCreate(String amount, String name, String psd, String bankcardNo,
                                      String payCurrency, String bankCode, String bankCardName, String identityNo,
                                      String idCardType, String payWay, Callback callback) {
        // Amount, password, card and identity values are all Strings, passed in declaration order.
        // No format or range check happens here, so values such as "10.00" or "-1" reach x.v as
        // written.
        x.v(2303, amount, name, psd, bankcardNo, payCurrency, bankCode, bankCardName, identityNo, idCardType, payWay, callback);
    }

    /**
     * 预下单信息查询
     *
     */
    public static void queryOrderInfo(String payChannel, String payKey, Callback callback) {
        x.v(2320, payChannel, payKey, callback);
    }

    /**
     * 提现
     *
     */
    public static void withdraw(String payPwd, String orderNo, Callback callback) {
        x.v(2354, payPwd, orderNo, callback);
    }

    /**
     * queryRealName
     */
    public static void queryRealName(Callback callback) {
        x.v(2324, callback);
    }

    /**
     * 异业勾兑
     */
    public static void unionOrder(String prodNo, String outTradeNo, String orderTitle, String categoryCode,
                                  String storeCode, String clientNo, String totalFee, String currency, String dueFee,
                                  String orderDate, String validateType, String redirCallbackUrl, String ticketType,
                                  String bizGroup, String bizType, String openid, String notifyUrl, String signature,
                                  Callback callback) {
        // Eighteen values plus the callback are forwarded in the exact declared order. totalFee
        // and dueFee are both Strings, so no relation between them is checked here.
        x.v(2346, prodNo, outTradeNo, orderTitle, categoryCode, storeCode, clientNo, totalFee, currency, dueFee, orderDate, validateType, redirCallbackUrl, ticketType, bizGroup, bizType, openid, notifyUrl, signature, callback);
    }

    /**
     * 获取账单
     */
    public static void getBills(String settleOrderNo, String orderStatuss, Callback callback) {
        // Both filters are plain Strings passed through unchanged.
        x.v(2293, settleOrderNo, orderStatuss, callback);
    }

    /**
     * 查询应用信息
     */
    public static void queryApplication(long applicationId, Callback callback) {
        // This is the only numeric parameter in the class; applicationId is forwarded as a long,
        // with no range check here.
        x.v(2310, applicationId, callback);
    }

    /**
     * queryPaymentByBiz
     */
    public static void queryPaymentByBiz(String prodCode, String accountType, String payKey, Callback callback) {
        x.v(2322, prodCode, accountType, payKey, callback);
    }

    /**
     * 查询分类
     */
    public static void queryCategory(Callback callback) {
        x.v(2312, callback);
    }

    /**
     * 发送意见建议
     */
    public static void sendSuggest(String content, String contact, String phone, String images, String type, Callback<Object> callback) {
        // The callback is typed Callback<Object>, unlike the String or raw callbacks elsewhere, so
        // the compiler accepts a callback for any result type.
        x.v(2338, content, contact, phone, images, type, callback);
    }

    /**
     * 修改支付密码
     */
    public static void modifyPayPwd(String oldPayPwd, String payPwd, String payPwdAgain, String type, Callback callback) {
        // The three password values arrive separately. This method does not compare payPwd with
        // payPwdAgain, so a mismatch is not caught here.
        x.v(2302, oldPayPwd, payPwd, payPwdAgain, type, callback);
    }

    /**
     * 上传图片（一）
     */
    public static void uploadPhotoOne(String userId, String idCardNumber, String idCardPhotoFront, String idCardPhotoBack, Callback callback) {
        x.v(2348, userId, idCardNumber, idCardPhotoFront, idCardPhotoBack, callback);
    }

    /**
     * 上传图片（二）
     */
    public static void uploadPhotoTwo(String userId, String idCardNumber, String name, String phone, Callback callback) {
        // This second upload step shares userId and idCardNumber with uploadPhotoOne, and the
        // shown code does not require One to be called before Two.
        x.v(2349, userId, idCardNumber, name, phone, callback);
    }

    /**
     * verifyPayPwd
     */
    public static void verifyPayPwd(String bizType, Callback callback) {
        // This overloads the three-argument verifyPayPwd below. A call with one String selects
        // this version, which sends a different constant, so adding or dropping a token at a call
        // site changes the constant that x.v receives.
        x.v(2350, bizType, callback);
    }

    /**
     * 重新触发发送验证码
     */
    public static void reSendVerifyCode(String bizType, String token, String accessToken, Callback callback) {
        x.v(2327, bizType, token, accessToken, callback);
    }

    /**
     * 获取收银台信息
     */
    public static void getCashierInfo(PreOrderRespone preOrderRespone, Callback callback) {
        // The whole PreOrderRespone object is forwarded, not selected fields from it.
        x.v(2294, preOrderRespone, callback);
    }

    /**
     * 重置支付密码：发送短信
     */
    public static void resetPPSendSms(Callback<String> callback) {
        x.v(2334, callback);
    }

    /**
     * 重置支付密码：校验验证码
     */
    public static void resetPPVerifyCode(String bizType, String smsValidateToken, String accessToken, Callback<String> callback) {
        x.v(2335, bizType, smsValidateToken, accessToken, callback);
    }

    /**
     * 重置支付密码：校验短信
     */
    public static void resetPPVerifySms(String smsCode, String requestNo, Callback<String> callback) {
        // Of the reset-password calls, this is the only one taking the SMS code and requestNo. Its
        // order relative to the other reset calls is not enforced here.
        x.v(2336, smsCode, requestNo, callback);
    }

    /**
     * 重置支付密码：二次确认
     */
    public static void resetPPConfirmSecond(String bizType, String smsValidateToken, String accessToken, Callback callback) {
        x.v(2332, bizType, smsValidateToken, accessToken, callback);
    }

    /**
     * 解冻验证码
     */
    public static void thawVerifyCode(Callback<String> callback) {
        x.v(2344, callback);
    }

    /**
     * 第三方登录
     */
    public static void thirdLogin(String brand, String model, String imei, String grantType, Callback<String> callback) {
        // Device brand, model and imei are forwarded in that order, followed by grantType.
        x.v(2345, brand, model, imei, grantType, callback);
    }

    /**
     * doLogOutSign
     */
    public static void logOutDoSign(String smsValidateToken, String contractId, String payPwd, String accessToken, String openId,
                                    String unionId, String grantType, String source, Callback callback) {
        x.v(2300, smsValidateToken, contractId, payPwd, accessToken, openId, unionId, grantType, source, callback);
    }

    /**
     * preSign
     */
    public static void logOutPreSign(String unionId, String token, String source, String openId, String accessToken, String grantType, Callback callback) {
        // Unlike preSign, which takes openId first, this lists unionId before openId. Passing
        // arguments in the other method's order would compile and swap the two values.
        x.v(2301, unionId, token, source, openId, accessToken, grantType, callback);
    }

    /**
     * 查询提醒规则
     */
    public static void queryCheckRemind(String pageCode, String actionType, Callback callback) {
        x.v(2313, pageCode, actionType, callback);
    }

    /**
     *获取广告详情（单个）
     */
    public static void getAdvertDetail(Context context, String id, Callback callback) {
        x.v(2289, context, id, callback);
    }

    /**
     *广告曝光或点击
     */
    public static void doAdvertReport(Context context, String url) {
        // There is no callback here, so this method gives the caller no outcome of the report.
        x.v(2287, context, url );
    }

    /**
     * 获取广告开关
     */
    public static void getAdvertSwitch(Callback callback) {
        x.v(2291, callback);
    }

    /**
     *新提现确定预下单
     */
    public static void newWithdrawOrderCreate(String amount, String bankcardNo, String bankCode, String bankCardName, String payCurrency, String payWay, Callback callback) {
        x.v(2305, amount, bankcardNo, bankCode, bankCardName, payCurrency, payWay, callback);
    }

    /**
     * 查询首页配置
     */
    public static void queryHomeConfig(String cityId, String bannerList, Callback callback) {
        x.v(2316, cityId, bannerList, callback);
    }

    /**
     *新提现支付密码校验
     */
    public static void newWithdrawConfirm(String withdrawId, String getAwayOrderNo, String withdrawOrderNo, String payPwd,
                                          String bankcardNo, String bankCode, String bankCardName, String payCurrency,
                                          Callback callback) {
        // The password comes with three identifiers and card details, all Strings. The order of
        // these eight values is the only thing keeping them apart at a call site.
        x.v(2304, withdrawId, getAwayOrderNo, withdrawOrderNo, payPwd, bankcardNo, bankCode, bankCardName, payCurrency, callback);
    }

    /**
     * verifyPayPwd
     */
    public static void verifyPayPwd(String token, String bizType, Callback callback) {
        // In this overload token comes before bizType, and it sends a different constant from the
        // one-String verifyPayPwd.
        x.v(2351, token, bizType, callback);
    }

    /**
     * 查询HPS卡
     */
    public static void queryHpsCard(Callback<String> callback) {
        x.v(2319, callback);
    }

    /**
     * 重置支付密码预处理
     */
    public static void resetPPPre(String subPath, String userId, String bizType, String token, Callback<String> callback) {
        x.v(2333, subPath, userId, bizType, token, callback);
    }


    /**
     * 查询首页信息
     */
    public static void queryHomeInfo(String cityId, Callback callback) {
        x.v(2318, cityId, callback);
    }

    /**
     * 获取首页广告
     */
    public static void getHomeAdvert(String url,Callback callback) {
        x.v(2296, url,callback);
    }

    /**
     * 校验银行卡
     */
    public static void checkBinV2(String cardNo, String type, Callback callback) {
        x.v(2282, cardNo, type, callback);
    }

    /**
     * 关闭订单
     */
    public static void closeOrder(String withdrawOrderNo, String payPwd, Callback callback) {
        x.v(2285, withdrawOrderNo, payPwd, callback);
    }
    /**
     * 识别银行卡
     */
    public static void recognizeBankCard(String fileName, Callback callback) {
        // Only the file name is passed, not the file contents.
        x.v(2328, fileName, callback);
    }
    /**
     * 删除token
     */
    public static void deleteToken(Callback<String> callback) {
        x.v(2286, callback);
    }

    /**
     * 身份证校验
     */
    public static void checkIDCard(String idCardNumber, Callback callback) {
        x.v(2283, idCardNumber, callback);
    }

    /**
     * queryContacts
     */
    public static void queryContacts(Callback callback) {
        x.v(2314, callback);
    }

    /**
     * checkNotLogin
     */
    public static void checkNotLogin(String idCardNumber, Callback callback) {
        // This takes the same single idCardNumber argument as checkIDCard but sends a different
        // constant to x.v.
        x.v(2284, idCardNumber, callback);
    }

    /**
     * This is the only method here with a boolean parameter; the boolean and playFormId go on
     * before the callback.
     */
    public static void queryHomeCztInfo(boolean isGetBathAuthCode, String playFormId, Callback<String> callback) {
        x.v(2317, isGetBathAuthCode, playFormId, callback);
    }

    /**
     * 活动校验
     */
    public static void wifiActivityCheck(String prodCode, String prodNo, String outTradeNo, String limitFee,
                                         String currency, String redirUrl, String bizGroup, String bizType,
                                         String businessDate, Callback callback) {
        // businessDate and limitFee are Strings, so their format is not checked here.
        x.v(2352, prodCode, prodNo, outTradeNo, limitFee, currency, redirUrl, bizGroup, bizType, businessDate, callback);
    }

    /**
     * 活动支付
     */
    public static void wifiActivityPay(String productNo, String authorization, String fromAppId,
                                       String fromMchId, String outTradNo, String totalFree,
                                       String currency, String tradType, String subOpenId,
                                       String goodDetail, String bizData, String deviceCreateIp, String oriProdCode,
                                       Callback callback) {
        // Thirteen String values plus the callback are forwarded in declared order, so a caller
        // must keep all fourteen positions straight.
        x.v(2353, productNo, authorization, fromAppId, fromMchId, outTradNo, totalFree, currency, tradType, subOpenId, goodDetail, bizData, deviceCreateIp, oriProdCode, callback);
    }

    /**
     * 发起新转账
     */
    public static void reqNewTrans(String payLtype, String accessToken, String biz_type, String fee,
                                   String session, String tradeNo, String verify, Callback<String> callback) {
        // fee is a String, so this method does no numeric check on the transfer amount; all seven
        // values go on in the declared order.
        x.v(2331, payLtype, accessToken, biz_type, fee, session, tradeNo, verify, callback);
    }

    /**
     * 发起新充值
     */
    public static void reqNewDeposit(String subPath, String account, String fee, String payChannel,Callback<String> callback) {
        // account and fee are forwarded as given between subPath and payChannel; neither is
        // checked here.
        x.v(2329, subPath, account, fee, payChannel,callback);
    }

    /**
     * 查询摇一摇状态
     */
    public static void reqNewShake(String payLatform, Callback<String> callback) {
        // Only the platform value and the String-typed callback are forwarded.
        x.v(2330, payLatform, callback);
    }
}
