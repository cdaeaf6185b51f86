/*
 * Table of event-name strings held in 89 public static fields. Each field is given a literal
 * exactly once in the static initializer, and no two fields share a value. The fields are not
 * final, so they are not compile-time constants: other classes read the current value at run time,
 * and any code can reassign one.
 */
package com.velvilor.wallet.framework.analysis_tool;

public class EventConstants
{
    /**
     * Declared without an initializer. The value is assigned only in the static block below, which
     * runs when the class is first initialized, such as on the first read of any field.
     */
    public static String ACTIVITYMERCHANT;
    public static String ADDCARD;
    public static String ADVERT;
    public static String ADVERTSKIP;
    public static String ADVERT_DETAIL_REQ;
    public static String ADVERT_DIALOGFAIL;
    public static String ADVERT_LOADINGFAIL;
    public static String ADVERT_PIC_DOWNLOAD;
    public static String ADVERT_SWITCH_REQ;
    public static String BANKCARDINPUT;
    public static String BARCLICK;
    public static String BATCHPAYCODEAPI;
    public static String BINDCARD;
    public static String BUTTONSHOW;
    public static String CANCELPAY;
    public static String CATDIALOG;
    public static String CATTOAST;
    public static String CHECKCARDBIN;
    public static String CHECKCARDBINRESULT;
    public static String CLOSEFREESECRET;
    public static String CONFIRMPAY;
    public static String DEPOSIT_RESULT;
    public static String DOPAY;
    public static String ENTERBIND;
    public static String ENTERPASSWORDSETTING;
    public static String ERRORDETAIL;
    public static String EXITHOMEACTIVITY;
    public static String FREESECRET;
    public static String GOTOCASHIER;
    public static String H5RESPONSETIME;
    public static String HOMEPAGEUV;
    public static String IKNOWSTATUSAPI;
    public static String IKOWN;
    public static String INSTRUCTION;
    public static String LOADH5TIME;
    public static String LOADINGNATIVETIME;
    public static String LOGINUSERCOUNT;
    public static String MERCHANTDATA;
    public static String MORE;
    public static String NOLOGINUSERCOUNT;
    public static String NOTIFYWIFIRESULT;
    public static String OPERATEBIND;
    public static String OPERATECASH;
    public static String OPERATEHOME;
    public static String PASSWORDSETTINGRESULT;
    public static String PAYCODEBINDCARDIN;
    public static String PAYCODEPAGEIN;
    public static String PAYCODEPAGERETURN;
    public static String PAYCODETURNOFF;
    public static String PAYCODETURNOFFCANCEL;
    public static String PAYCODETURNON;
    public static String PAYCODETURNONAPI;
    public static String PAYPWDAUTHENTICATION;
    public static String PAYRESULT;
    public static String PAYRESULTSHOW;
    public static String PAYSTATUSNOTIFYAPI;
    public static String PAYSTATUSQUERYAPI;
    public static String PAYTOOLAPI;
    public static String PAYTOOLCHG;
    public static String PREORDER_RESP;
    public static String PREPAY_REQ;
    public static String PREPAY_RESP;
    public static String PRESIGN;
    public static String PRESIGNRESULT;
    public static String QRCLICK;
    public static String QUITADVERTDIALOG;
    public static String RECEIVEORDER;
    public static String REFRESH;
    public static String REQ_ADVERT;
    public static String REQ_ADVET_RESULT;
    public static String SELECTCARDQUAN;
    public static String SELECTPAYMENT;
    public static String SETTINGITMECLICK;
    public static String SHORTCUT_CONFIRM;
    public static String SHOWPAYCODEAPI;
    public static String SPLITFLOW;
    public static String TCADDIALOGCLICK;
    public static String TCADDIALOGSHOW;
    public static String TCADVERTDIALOGQUIT;
    public static String TCADVERTHARDBACK;
    public static String TCADVERTSYSTEMBACK;
    public static String TCCOUNTFINISH;
    public static String THIRDLOGINRESPOSE;
    public static String TRANSFER_RESULT;
    public static String TURNONPWDAUTHENTICATION;
    public static String UNBINDCARD;
    public static String VERIFICODE;
    public static String WIFILOGIN;
    public static String WITHDRAW_RESULT;
    
    static {
        TURNONPWDAUTHENTICATION = "turnOnPwdAuthentication";
        // The pay-code switch values are paycodeTurnOn, paycodeTurnOff and paycodeTurnOffCancel,
        // plus paycodeTurnOnAPI, and each is a distinct string.
        PAYCODETURNOFF = "paycodeTurnOff";
        PAYCODEPAGEIN = "paycodePageIn";
        // Values are case-sensitive and not uniform in style. This one, BindCard, VerifiCode and
        // H5ResponseTime start with a capital letter, while most values start lowercase.
        UNBINDCARD = "UnBindCard";
        PAYCODETURNON = "paycodeTurnOn";
        BINDCARD = "BindCard";
        // TRANSFER_RESULT, WITHDRAW_RESULT and DEPOSIT_RESULT map to the bare words Transfer,
        // Withdraw and Deposit, with no Result suffix.
        TRANSFER_RESULT = "Transfer";
        CATTOAST = "catToast";
        SETTINGITMECLICK = "settingItmeClick";
        OPERATEBIND = "operateBind";
        ADVERT = "advert";
        PAYCODETURNOFFCANCEL = "paycodeTurnOffCancel";
        CATDIALOG = "catDialog";
        BARCLICK = "barClick";
        PRESIGN = "presign";
        REFRESH = "refresh";
        QRCLICK = "qrClick";
        SELECTPAYMENT = "selectPayment";
        ENTERPASSWORDSETTING = "enterPasswordSetting";
        LOGINUSERCOUNT = "loginUserCount";
        NOLOGINUSERCOUNT = "noLoginUserCount";
        WIFILOGIN = "wifiLogin";
        HOMEPAGEUV = "homePageUV";
        SPLITFLOW = "splitFlow";
        PAYRESULTSHOW = "payResultShow";
        BUTTONSHOW = "buttonShow";
        EXITHOMEACTIVITY = "exitHomeActivity";
        // Uses an underscore, while most values use camelCase. advert_loadingfail,
        // advert_dialogfail, req_advert, req_advert_result and the prepay and preorder values do
        // the same.
        SHORTCUT_CONFIRM = "shortcut_confirm";
        OPERATEHOME = "operateHome";
        PAYSTATUSNOTIFYAPI = "payStatusNotifyAPI";
        PAYTOOLCHG = "payToolChg";
        PAYSTATUSQUERYAPI = "payStatusQueryAPI";
        PASSWORDSETTINGRESULT = "passwordSettingResult";
        TCADDIALOGCLICK = "tcAdDialogClick";
        SELECTCARDQUAN = "selectCardQuan";
        // dopay, confirmpay and cancelpay are written entirely in lowercase, so code comparing
        // against them must use the same case.
        DOPAY = "dopay";
        CONFIRMPAY = "confirmpay";
        // TURNONPWDAUTHENTICATION and PAYPWDAUTHENTICATION hold separate values,
        // turnOnPwdAuthentication and payPwdAuthentication, despite the shared suffix.
        PAYPWDAUTHENTICATION = "payPwdAuthentication";
        TCADVERTHARDBACK = "tcAdvertHardBack";
        PAYCODETURNONAPI = "paycodeTurnOnAPI";
        MERCHANTDATA = "merchantData";
        ERRORDETAIL = "errorDetail";
        PAYTOOLAPI = "payToolAPI";
        PAYCODEBINDCARDIN = "paycodeBindCardIn";
        TCCOUNTFINISH = "tcCountFinish";
        PRESIGNRESULT = "presignResult";
        PAYRESULT = "payResult";
        PAYCODEPAGERETURN = "paycodePageReturn";
        SHOWPAYCODEAPI = "showPaycodeAPI";
        CANCELPAY = "cancelpay";
        CLOSEFREESECRET = "closeFreeSecret";
        ADDCARD = "addCard";
        ENTERBIND = "enterBind";
        WITHDRAW_RESULT = "Withdraw";
        VERIFICODE = "VerifiCode";
        QUITADVERTDIALOG = "quitAdvertDialog";
        // IKOWN maps to ikown, while IKNOWSTATUSAPI maps to iknowStatusAPI. The two spellings
        // differ and are separate values.
        IKOWN = "ikown";
        ACTIVITYMERCHANT = "activityMerchant";
        GOTOCASHIER = "gotocashier";
        CHECKCARDBINRESULT = "checkCardBinResult";
        OPERATECASH = "operateCash";
        BATCHPAYCODEAPI = "batchPaycodeAPI";
        DEPOSIT_RESULT = "Deposit";
        ADVERT_LOADINGFAIL = "advert_loadingfail";
        IKNOWSTATUSAPI = "iknowStatusAPI";
        CHECKCARDBIN = "checkCardBin";
        MORE = "more";
        REQ_ADVERT = "req_advert";
        TCADVERTDIALOGQUIT = "tcAdvertDialogQuit";
        TCADVERTSYSTEMBACK = "tcAdvertSystemBack";
        TCADDIALOGSHOW = "tcAdDialogShow";
        INSTRUCTION = "instruction";
        LOADH5TIME = "loadH5Time";
        FREESECRET = "freeSecret";
        // Field name and value differ here: ADVERT_PIC_DOWNLOAD holds loadPicTime. Below,
        // ADVERT_DETAIL_REQ holds loadPicUrlTime and ADVERT_SWITCH_REQ holds receiveTagTime, so
        // trace these by value rather than by field name.
        ADVERT_PIC_DOWNLOAD = "loadPicTime";
        LOADINGNATIVETIME = "loadingNativeTime";
        H5RESPONSETIME = "H5ResponseTime";
        RECEIVEORDER = "receiveOrder";
        ADVERT_DETAIL_REQ = "loadPicUrlTime";
        ADVERT_DIALOGFAIL = "advert_dialogfail";
        ADVERT_SWITCH_REQ = "receiveTagTime";
        REQ_ADVET_RESULT = "req_advert_result";
        NOTIFYWIFIRESULT = "notifyWiFiResult";
        THIRDLOGINRESPOSE = "thirdLoginRespose";
        // advertSkip is the value here, while AnalyUtils.OLD_ADVERTTYPE holds old_advertSkip, a
        // different string.
        ADVERTSKIP = "advertSkip";
        BANKCARDINPUT = "bankcardInput";
        PREPAY_REQ = "prepay_req";
        PREORDER_RESP = "preorder_resp";
        PREPAY_RESP = "prepay_resp";
    }
}
