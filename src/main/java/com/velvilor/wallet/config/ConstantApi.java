/*
 * Collects the wallet's server endpoint paths and a few absolute URLs as static strings, together
 * with host settings. Most values are compile-time literals. The host getters, URL getters and
 * both setters forward to x with a fixed number. BIND_CARD_H5_ROUTE_NEW is the one value built at
 * run time from other values, by joining getBaseHostIp() with BIND_CARD_H5_ROUTE. That joined
 * string is fixed when the class initializes and changes only when setBaseHostIp runs, so code
 * that copies it before that call keeps the older value.
 */
package com.velvilor.wallet.config;

import com.security.inner.c8a7b1c.x;

/**
 * Final and with no instance members, so it works only as a holder of static values and cannot be
 * subclassed.
 */
public final class ConstantApi {


    /**
     * Final String fields set to literals are compile-time constants, so the compiler copies their
     * text into every class that reads them; changing a path here needs those classes rebuilt too.
     */
    public static final String GET_CERT = "/getKey.htm";//获取证书
    /**
     * Assigned from GET_CERT, so both name the same path and a change to GET_CERT moves both.
     */
    public static final String GET_CERT_NEW = GET_CERT;//获取证书
    public static final String RESET_PRE_PAY_PWD = "/payPwd/resetPwdPreCheck.htm";//重置支付密码预检
    public static final String RESET_PAY_PWD_CONFIRM_SECOND = "/payPwd/confirmResetPwd2.htm";//重置支付密码确认
    public static final String RESET_PAY_PWD_VERIFY_CODE = "/payPwd/resetPwdCheckValidCode.htm";//校验验证码
    public static final String RESET_PP_SEND_SMS = "/payPwd/resetPayPwdSendSms.htm";// 重置支付密码发送验证码
    public static final String RESET_PP_VERIFY_SMS = "/payPwd/resetPayPwdVerifySms.htm";// 重置支付密码验证验证码
    public static final String MODIFY_PAY_PWD_SECOND = "/payPwd/modifyPwd2.htm";//修改支付密码2
    public static final String PAY_PWD_VERIFY = "/payPwd/checkPwd.htm";// 校验支付密码
    public static final String FACE_PAY_PWD = "/f2fPay/payment.htm";
    public static final String FACE_PAY_CANCEL = "/f2fPay/cancel.htm";
    /**
     * Versioned segments such as /v2 and /v3 are part of each literal, so switching an endpoint
     * version means editing its string here.
     */
    public static final String QUERY_PAYMENT_BY_BIZ = "/query/v2/queryPaymentToolCache.htm";// 查询商户下可用的支付工具
    public static final String QUERY_REAL_NAME = "/realname/v3/queryInfo.htm";// 查询用户实名信息
    public static final String V3_QUERY_INFOS = "/query/v3/queryInfos.htm";// 根据信息列表批量查询用户信息
    public static final String QUERY_BIRTHDAY = "/realname/queryBirthday.htm";//查询生日
    public static final String QUERY_DIGIT_PWD = "/payPwd/isSetDigitPwd.htm";// 查询支付密码是否设置
    public static final String QUERY_CREDIT_LEVEL = "/aml/queryCredit.htm";// 查询用户等级查询（返回信用额度和可用额度）
    public static final String QUERY_UNIONPAY_STATUS = "/unionPay/qryOpenStatus.htm";// 查询银联开通状态
    public static final String UNIONPAY_BANDCARD = "/unionPay/bindCard.htm";// 银联绑卡
    public static final String UNIONPAY_FACEPAY_SENDSMS = "/f2fPay/verificationCode.htm";// 银联到付通发送验证码
    public static final String ONLINE_SCAN_PAY_SEND_SMS = "/onlinescanpay/sendPaySms.htm";// 会员银联无跳转扫码支付请求短信
    public static final String UNIONPAY_SCANPAY_SENDSMS = "/onlinescanpay/verificationCode.htm";// 银联无跳转扫码支付请求短信
    public static final String ONLINE_SCAN_PAY_CONFIRM_PAY = "/onlinescanpay/confirmPay.htm";// 会员银联无跳转确认支付
    public static final String ONLINE_SCAN_PAY_QUERY_ORDER = "/onlinescanpay/scanOrderInfo.htm";// 银联无跳转扫码支付做订单
    public static final String UPLOAD_CERT1 = "/aml/certSubmitStep1.htm";//上传证件信息step1
    public static final String UPLOAD_CERT2 = "/aml/certSubmitStep2.htm"; //上传证件信息step2
    public static final String UPLOAD_CERT = "/aml/certSubmit.htm"; //上传证件信息
    public static final String QUERY_MEMBER_CATEGORY = "/query/queryMemberCategory.htm";//查询会员类型
    public static final String QUERY_HPS_CARD = "/deposit/queryHpsCard.htm";//查询已绑定的快捷支付银行卡列表
    //—————— 认证 ————————
    public static final String THIRD_LOGIN = "/thirdLogin.htm";//认证登录
    public static final String CHECK_TOKEN = "/login/checkToken.htm";//校验token是否过期
    public static final String DELETE_TOKEN = "/thirdLogin/deleteToken.htm";// 删除宿主和网关的token
    public static final String ACCOUNT_RESEND_VALIDATECODE = "/v1/account/resendValidateCode.htm";// 重发验证码

    //——————修改头像————————
    public static final String GET_HEAD_IMG = "/member/getIcon.htm";//获取当前头像

    //查询电子账户余额
    public static final String QUERY_BALANCE = "/wallet/queryBalance.htm";

    //查询电子账户账单明细
    public static final String QUERY_BILLS = "/query/queryTradeInfo.htm";
    //查询交易记录（新版）
    public static final String QUERY_BILLS_NEW = "/query/queryTradeInfoV2.htm";

    private static String BASE_HOST_IP;
    private static String BASE_HOST_WIFIPAY;

    /**
     * Calling this static method initializes the class first. BIND_CARD_H5_ROUTE_NEW is then
     * rebuilt here so that it picks up the host passed in.
     */
    public static void setBaseHostIp(String ip) {
        // Runs before the rebuild below so that whatever host state this call updates is already
        // in place when getBaseHostIp is read.
        x.v(1430, ip);
        // If getBaseHostIp returns null, Java concatenation yields the text
        // null/hps/routeH5Sign.htm rather than throwing.
        BIND_CARD_H5_ROUTE_NEW = getBaseHostIp() + ConstantApi.BIND_CARD_H5_ROUTE;
    }

    /**
     * Unlike setBaseHostIp, it rebuilds no field, since no value in this class is derived from the
     * WifiPay host.
     */
    public static void setBaseHostWifiPayIp(String wifiPayIp) {
        x.v(1431, wifiPayIp);
    }

    /**
     * Public and not final, so any caller can replace this absolute login URL at run time; readers
     * get whatever value it holds when they read it.
     */
    public static String BASE_WIFI_LOGIN_URL = "https://sso.wallet.example/sso/fcompb.pgs";

    /**
     * Each host getter casts the object from x.l to String; a non-String result would throw
     * ClassCastException, while null passes through.
     */
    public static String getBaseHostIp() {
        return (String) x.l(1416);
    }

    /**
     * Paired with getBaseHostIp but passes a different number to x.l, so the two can return
     * different strings.
     */
    public static String getBaseHostOrigin() {
        return (String) x.l(1417);
    }

    public static String getBaseHostWifiPayIp() {
        return (String) x.l(1418);
    }

    public static String getBaseHostWifiPayOrigin() {
        return (String) x.l(1419);
    }

    public static final String SAVE_PERSONAL_INFO = "/member/saveSafeInfo.htm";// 上传个人信息
    public static final String QUERY_CHECK_REMIND = "/aml/v3/moneyCheck.htm";// 查询大额账户提醒
    public static final String QUERY_PERSONAL_INFO = "/member/querySafeInfo.htm";// 查询个人信息
    public static final String THAW_UNFREEZE = "/risk/unfreeze.htm"; // 解冻验证
    public static final String QUERY_APPLICATION = "/app/config/info.htm";// 查询应用配置
    public static final String THAW_VERIFY_CODE = "/risk/getVerifyCode.htm";//查询解冻验证码
    public static final String VERIFY_ID_CARD = "/realname/verifyIdCard.htm";// 身份证实名认证
    /**
     * Same last segments as NWE_WITHDRAW_ORDER_CREATE but under /v2, so the two strings name
     * different paths.
     */
    public static final String PRE_WITHDRAW = "/v2/withdraw/receiveOrder.htm";// 提现下单
    public static final String QUERY_HOME_CONFIG = "/app/qry/setup.htm";// 首页配置

    //面对面店员扫码付款，用户PC端生成付款二维码
    public static final String PAY_CODE_GENERATE = "/f2fPay/genScanCode.htm";

    //面对面PC扫码付款，用户查询扫码状态
    public static final String SCAN_CODE_CHECK_STATUS = "/f2fPay/checkStatus.htm";

    //面对面店员扫码付款
    public static final String RECEIVE_ORDER = "wifipay/receiveOrder.do";
    /**
     * Like RECEIVE_ORDER above, it has no leading slash and ends in .do, so joining it to a host
     * needs the separator supplied by the joining code.
     */
    public static final String PAY_REQ_INFO = "wifipay/generatePayReqInfo.do";

    /**
     * Also relative with no leading slash, and it has no file suffix at all.
     */
    public static final String PAYMENT_ORDER = "api/v1/payment/unifiedpay";   //店员扫码下单接口

    public static final String QUREY_APP_INFO = "/app/sub/config/info.htm";// 查询  账户资源位信息

//========自扫信息接口（拉起网关，下单使用）

    public static final String NEW_RECEIVE_ORDER = "/payment/receiveOrder.htm";// 自扫信息接口（拉起网关，下单使用）

    public static final String NEW_ORDER_PAY = "/payment/signPayment.htm";// 验签接口（拉起网关，下单使用）

    public static final String GET_CASHIER_INFO = "/payment/unifiedpay.htm";

    /**
     * The paycode paths here carry no .htm suffix while PAY_CODE_STATEQUERY below does, so each
     * path string is complete only as stored.
     */
    public static final String PAY_CODE_CREATE = "/paycode/apply";// 申请码串
    public static final String PAY_CODE_UPDATE_STATUS = "/paycode/func/set";// 码串状态
    public static final String PAY_CODE_SHOW = "/paycode/show";// 码串返回展示信息查询
    public static final String PAY_CODE_KNOW = "/paycode/know";//码串使用统计
    public static final String PAY_CODE_STATEQUERY = "/authcode/statequery.htm";// 付款码状态查询
    public static final String RECOGNIZE_BANK_CARD = "/hps/recognizeBankCard.htm";// 识别银行卡


    public static final String BINDCARD_SET_PWD = "/hps/setPayPwd.htm";// 绑卡设置密码
    public static final String BINDCARD_PRE_SIGN = "/hps/preSign.htm";// 绑卡预签约
    public static final String BINDCARD_DO_SIGN = "/hps/doSign.htm";// 执行签约
    public static final String BINDCARD_CHECK_BIN = "/hps/checkCardBin.htm";// 绑卡-银行卡识别
    public static final String BINDCARD_CHECK_BIN_NOT_LOGIN = "/hps/checkCardBinNotLogin.htm"; // 未登录识别银行卡
    public static final String BINDCARD_CHECK_BIN_V2 = "/hps/v2/checkCardBin.htm"; // 绑卡-银行卡识别v2
    public static final String BINDCARD_CANCEL_SIGN = "/hps/cancelSign.htm";// 绑卡取消签约
    public static final String BINDCARD_SET_PWD_SECOND = "/hps/setPayPwd2.htm"; // 绑卡设置密码2
    public static final String AUTH_PAY = "/payment/unifiedpay/authorize.htm"; // 收银台
    /**
     * The ad paths likewise have no suffix.
     */
    public static final String GET_ADVERT_SWITCH = "/ad/app/getAll"; // 查询广告开关
    public static final String GET_ADVERT_DETAIL = "/ad/app/getContent";// 广告明细
    public static final String GET_ADVERT_DETAIL_LIST = "/ad/app/getContentsByAdCodes";// 按广告位批量查询广告明细
    public static final String QUERY_TRANSFER_TIME = "/api/v1/delayTransfer/qry";// 查询延期转账服务状况
    public static final String SET_TRANSFER_TIME_ = "/api/v1/delayTransfer/set";//  设置延期转账服务开关
    /**
     * BIND_CARD_H5_ROUTE_NEW below is this path with getBaseHostIp() in front, so a host value H
     * gives H/hps/routeH5Sign.htm.
     */
    public static final String BIND_CARD_H5_ROUTE = "/hps/routeH5Sign.htm";
    /**
     * Built from getBaseHostIp() when this class initializes and rebuilt by setBaseHostIp. Unlike
     * BIND_CARD_H5_ROUTE, it is not a compile-time constant, so reading it forces this class to
     * initialize.
     */
    public static String BIND_CARD_H5_ROUTE_NEW = getBaseHostIp() + ConstantApi.BIND_CARD_H5_ROUTE;
    /**
     * Relative path with no host-prefixed counterpart in this class, unlike BIND_CARD_H5_ROUTE.
     */
    public static final String BIND_CARD_H5_URL = "/bindCard/index.htm";
    public static final String BIND_CARD_H5_KEY = "/bindCard/getRequestTokenNo.htm";

    public static final String NWE_WITHDRAW_ORDER_CREATE = "/withdraw/receiveOrder.htm";
    public static final String NEW_WITHDRAW_ORDER_CONFIRM = "/withdraw/withdrawV2.htm";

    /**
     * An absolute URL with its own scheme and host, so it does not depend on the host setters.
     */
    public static final String RED_DOT_SCHEME = "http://wallet-gw.example/wallet-gw/redpoint";// 红点跳转地址
    public static final String WITHDRAW = "/v2/withdraw.htm"; //提现

    public static final String NEW_DEPOSIT_ORDER_CREATE = "/deposit/receiveOrder.htm";// (直连充值）生成订单接口
    public static final String NEW_DEPOSIT_ORDER_CONFIRM = "/deposit/signDeposit.htm";// (直连充值）确认订单接口
    public static final String DEPOSIT_ORDER_CREATE = "/deposit/expressCreateDeposit.htm";//生成订单接口
    public static final String DEPOSIT_ORDER_CONFIRM = "/deposit/expressConfirmDeposit.htm";// 确认订单接口（/我要充值）
    public static final String DEPOSIT_ORDER_SEND_CODE = "/deposit/expressPreDeposit.htm";//充值预下单

    /**
     * TRANS3_CONFIRM_CARD below differs from this path only by the Card in doCardTrans3, so the
     * two are easy to confuse.
     */
    public static final String TRANS3_CONFIRM = "/trans/doTrans3.htm";  // 3.0转账
    public static final String TRANS3_SEND_SMS = "/trans/sendSms3.htm";   // 3.0转账
    public static final String NEW_TRANSFER_ORDER_CREATE = "/trans/cardTrans.htm";// 快捷转账
    public static final String NEW_TRANSFER_ORDER_CONFIRM = "/trans/doCardTransSign.htm";// 快捷转账-确认
    public static final String TRANS3_CONFIRM_CARD = "/trans/doCardTrans3.htm";   // 3.0转账
    public static final String TRANS_QUERY_PAYEE = "/trans/queryPayee.htm";      // 查询收款人信息
    public static final String TRANS_QUERY_CONTACTS = "/trans/queryContacts.htm";    // 获取常用联系人

    /**
     * These weakLogin paths are separate from BINDCARD_PRE_SIGN and BINDCARD_DO_SIGN, which share
     * their last segments without the weakLogin level.
     */
    public static final String LOGINOUT_PRE_SIGN = "/hps/weakLogin/preSign.htm";//未登录绑卡预签约
    public static final String LOGINOUT_DO_SIGN = "/hps/weakLogin/doSign.htm";// 未登录确认绑卡
    public static final String LOGINOUT_PHONE_INFO = "/query/v3/weakLogin/queryMemberInfos.htm";//未登录获取新手机号
    public static final String CALL_APP_PAY = "/payment/pay.htm";// 宿主拉取快捷支付
    public static final String CALL_APP_ORDER_PAY = "/payment/confirmPay.htm";// 宿主支付收银台确认支付
    public static final String CALL_APP_PRE_CHECK = "/payment/paySendSms.htm";// 宿主支付收银台预下单查询
    public static final String CLOSE_PAYMENT = "/payment/close.htm";//关闭支付收银台
    public static final String WIFI_ACTIVITY_CHECK = "/wifi/h5AppReg.htm";
    public static final String WIFI_ACTIVITY_PAY = "/payment/payAndReceiveNoPwd.htm";//无密支付

    public static final String ADVERTISING_SHAKE_ = "/advice/query.htm";//广告查询接口
    public static final String APP_INFO_ADVERT = "/app/welcAdv.htm";//欢迎页广告接口


    /**
     * Like the host getters, each URL getter passes only its own number to x.l and casts the
     * result. Each call invokes x.l again, since nothing here stores the result.
     */
    public static String getBankCardLimitUrl() {
        return (String) x.l(1415);
    }

    public static String getBindCardQuestionUrl() {
        return (String) x.l(1421);
    }

    public static String getUserLevelUrl() {
        return (String) x.l(1429);
    }

    public static String getHelpCenterUrl() {
        return (String) x.l(1423);
    }

    public static String getOutUserLevelUrl() {
        return (String) x.l(1428);
    }

    public static String getOnlineContactUrl() {
        return (String) x.l(1426);
    }

    public static String getMockLoginAddress() {
        return (String) x.l(1424);
    }

    public static String getOutBankCardLimitUrl() {
        return (String) x.l(1427);
    }

    public static String getNewBaseHost() {
        return (String) x.l(1425);
    }

    public static String getH5BindCardHost() {
        return (String) x.l(1422);
    }

    /**
     * Separate from BIND_CARD_H5_URL and BIND_CARD_H5_ROUTE_NEW; its Java body neither reads nor
     * updates them.
     */
    public static String getBindCardH5Url() {
        return (String) x.l(1420);
    }
}
