/*
 * Gathers shared names for the pay flow. These include intent extra keys, intent action strings,
 * activity request codes, the pieces of the auto-sign and deep-link URIs, and entry-source
 * markers. NEW_PAY_RESULT_ACTION is the action SPWalletSDKCallbackHelper uses for merchant result
 * intents. CALLBACK_NUMBER is the key SPQueryInfoHelper writes literally. Fields declared without
 * final, such as isH5Flag, the action strings and the entry-source ints, are process-wide mutable
 * statics. Their values are read at the moment of use.
 */
package com.velvilor.wallet.pay.business;

public class SPpayConstants {
    public static final int TYPE_WIFI_PAY = 0;

    public static final String PWD_VERIFY = "PWD_VERIFY";//密码校验

    public static final String PAY_ENTRY_ORDER = "param";

    /**
     * A process-wide mutable flag, false until some code assigns it.
     */
    public static boolean isH5Flag = false;

    public static final String PAY_ENTRY_REQUEST = "request";
    public static final String EXTRA_ORDER_INFO = "preOrderInfo";
    public static final String EXTRA_PAY_INFO = "prePayInfo";
    public static final String EXTRA_AUTH_REQUEST = "auth_request";
    public static final String EXTRA_H5_ACIVITY = "h5_activity_callback";
    public static final String SP_PAY_RESULT_KEY = "sp_pay_result_key";
    public static final String SP_PAY_RESULT_CODE_KEY = "sp_pay_result_code_key";
    public static final String SP_PAY_RESULT_MESSAGE_KEY = "sp_pay_result_message_key";
    public static final String SP_PAY_RESULT_EXT_KEY = "sp_pay_result_ext_key";

    /**
     * The scheme, host and path pieces of the auto-sign URI, kept as separate constants.
     */
    public static final String AUTO_SIGN_SECHEME = "common";
    public static final String AUTO_SIGN_HOST = "pay";
    public static final String AUTO_SIGN_PATH = "/autopay";

    //支付来源
    public static final String ENTER_TYPE = "enter_type";

    public static final String NEW_PAY_SERVICE_KEY = "new_pay_service_key";
    /**
     * The action strings are not final, so a reassignment changes what every later reader sees.
     */
    public static String NEW_PAY_ACTION = "opensdk.intent.action.SEND_PAY_REQ";
    public static String NEW_PAY_RESULT_ACTION = "wifi.intent.action.SDK_RESULT";
    public static String IAP_PAY_ACTION = "wallet.intent.action.IN_APP_PAY";
    public static String NEW_PAY_H5_ACTION = "opensdk.intent.action.SEND_PAY_REQ_H5";
    public static String AUTH_PAY_ACTION = "wifi.intent.action.AUTH_PAY";
    public static String SEND_PAY_REQ_ACTION = "wifi.intent.action.SEND_PAY_REQ";

    public static String AUTO_SIGN_PAY = "opensdk.intent.action.AUTO.SIGN_PAY";

    //人脸识别
    public static String FACE_LIVE = "opensdk.intent.action.SEND_FACE_LIVE_H5";
    public static final String OLD_PAY_PARMS = "old_pay_parms";
    public static final String OLD_PAY_REQ = "OLD_PAY_REQ";

    public static final String PAY_AMOUNT = "PAY_AMOUNT";
    public static final String SECRET_START_PARMS = "secret_startparms";
    public static final String SECRET_PROTOCOL = "https://pay-protocol.example/protocol/sw-proto.html";
    public static final String SECRET_PREPAY_RESPONE = "secret_prepay_RESPONE";
    public static final String SECRET_CASH_RESPONE = "secret_CASH_RESPONE";
    public static final String CONFIRM_WITHOUT_PWD = "CONFIRM_WITHOUT_PWD";

    public static final String SUB_CODE = "sub_code";

    //是否是预下单
    public static final String IS_PREPAY_ORDER = "is_prepay_order";

    public static final String MERCHANT_NAME = "MERCHANT_NAME";
    public static final String MERCHANT = "MERCHANT";

    //设置密码
    public static final String SET_PASSWORD_REQUEST = "set_password_request";
    /**
     * The five request codes in this class (3, 4, 5, 6, 7) are pairwise distinct.
     */
    public static final int REQUEST_CODE_CANCEL_SET_PASSWORD = 6;
    public static final int REQUEST_CODE_SET_PASSWORD = 4;
    public static final int REQUEST_CODE_RETRY_PASSWORD = 5;
    public static final int REQUEST_CODE_RESET_PASSWORD = 7;
    public static final String SET_PASSWORD_PARMS = "set_password_parms";
    public static final String COUPON_LIST = "coupon_list";
    public static final String SELECT_COUPON = "select_coupon";
    public static final String SELECT_COUPON_INDEX = "select_coupon_index";
    public static final int REQUEST_CODE_SELECT_COUPON = 3;

    /**
     * The scheme, host and path components of one deep-link URI, kept separate.
     */
    public static final String DEEP_PAY_SCHEME = "wkpay";
    public static final String DEEP_PAY_HOST = "opensdk";
    public static final String DEEP_PAY_PATH = "/payentry";

    public static final String BINDCARD_BIZCODE_PAY = "DEFAULT_PAY"; //绑卡场景_支付

    /**
     * The entry-source markers are 0 for a deep link, 1 for an intent action and -1 for unknown;
     * they are not final.
     */
    public static int FROM_DEEP_LINK_REQUEST = 0; //DeepLink请求入口

    public static int FROM_ACTION_REQUEST = 1; //intent-action请求入口

    public static int UNKNOW_REQUEST = -1; //未知请求入口

    /**
     * The same key string is used as a literal in SPQueryInfoHelper's payment-failure map.
     */
    public static final String CALLBACK_NUMBER = "callback_number";

    public static final String WB_URL = "wb_url";
    /**
     * Holds only a path, with no scheme or host.
     */
    public static String OLD_PAY_H5_ADDRESS = "/wifipay/renderH5.htm";

}
