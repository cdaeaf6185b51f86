/*
 * Turns app events into analytics records. Most methods put named string attributes into a fresh
 * HashMap and pass it to addEvent, along with an event id from SPEventConstants and a numeric
 * upload level. addEvent queues SPHideDotUtil.setEventBehavior on the shared SPThreadPoolManager
 * pool, so the caller returns before the record is handled. onResume and onPause instead call
 * DotApi directly on the calling thread and should get the same page name to bracket one visit.
 * The class keeps no mutable state; the login name comes from the auth module service and the
 * Application from SPContextProvider at call time.
 */
package com.velvilor.wallet.framework.analysis_tool;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.example.analysis.analysis.DotApi;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.core.other.SPThreadPoolManager;
import com.velvilor.core.util.SPDateTimeUtil;
import com.velvilor.wallet.bizbase.moduleservices.SPModuleServiceManager;
import com.velvilor.wallet.bizbase.moduleservices.auth.SPIUser;
import com.velvilor.wallet.bizbase.other.SPHostAppServiceProxy;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPDepositOrderCreateResp;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPTransConfirm3Resp;
import com.velvilor.wallet.charge_transfer_withdraw.response.SPWithdrawConfirmResp;
import com.velvilor.wallet.framework.utils.SPUtil;
import com.velvilor.wallet.pay.pay.bean.SPCashierResultObject;
import com.velvilor.wallet.pay.pay.respone.SPCashierRespone;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * All members are static helpers. Each event method builds its own map, so concurrent calls from
 * different threads never share a map unless the caller passes the same one in.
 */
public class SPAnalyUtils {
    public static final String OLD_ADVERTTYPE = "old_advertSkip";
    /**
     * @param pageName 需要统计的页面的名称
     */
    public static void onResume(String pageName) {
        // TextUtils.isEmpty is true for both null and "", so a missing page name is only logged at
        // debug level and no page start is registered with DotApi.
        if (TextUtils.isEmpty(pageName)) {
            SPLog.d("EVENT_TAG", "pageName is null or empty");
            return;
        }
        // Passes the Application context rather than an Activity, so this call keeps no reference
        // to the screen. onPause later receives a page name of its own, so callers should pass
        // identical strings to both.
        DotApi.initPageEvent(SPContextProvider.getInstance().getApplication(), pageName);
    }

    /**
     * @param pageName 需要统计的页面的名称
     */
    public static void onPause(String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            SPLog.d("EVENT_TAG", "pageName is null or empty");
            return;
        }
        // Builds the page payload synchronously on the caller's thread. The false flag goes to
        // SPHideDotUtil.getPageDataMessage unchanged.
        JSONObject eventMessage = SPHideDotUtil.getPageDataMessage(SPContextProvider.getInstance().getApplication(),pageName,false);
        // Uploads under the page name given here, with the JSON just built. Unlike addEvent,
        // nothing in this method is moved to the thread pool.
        DotApi.uploadPageEvent(SPContextProvider.getInstance().getApplication(),pageName,eventMessage);
    }

    /**
     * 添加点
     * 在线程池中调用 SPHideDotUtil.setEventBehavior();
     *
     * @param eventId 事件 id
     * @param map     自定义属性 map
     */
    public static void addEvent(final Context context, final String eventId, final Map<String, String> map, final int uploadLevel) {
        // Every helper after this one funnels through here. The Runnable captures context,
        // eventId, map and uploadLevel by reference, so the Context stays reachable until the pool
        // runs the task. Changes a caller makes to a passed-in map before the task runs can appear
        // in the record.
        SPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread, so an exception thrown by setEventBehavior surfaces there
                // and not in the code that logged the event.
                SPHideDotUtil.setEventBehavior(context, eventId, map, uploadLevel);
            }
        });
    }

    public static void catHomePageUV(Context context,String source, String showType) {
        Map<String, String> homeCatMap = new HashMap<String, String>();
        // A null or empty source is reported as the four-letter text "null" rather than left out.
        // For example, source "" gives data_source = "null".
        homeCatMap.put("data_source", TextUtils.isEmpty(source) ? "null" : source);
        homeCatMap.put("homePage_style", showType);
        // The fixed levels passed in this class are 1, 2, 3 and 4; addAdvert is the only method
        // that forwards a level chosen by its caller.
        addEvent(context,SPEventConstants.HOMEPAGEUV,homeCatMap,1);
    }

    public static void addButtonEvent(Context mActivity,String buttonName, String buttonIndex, String buttonPosition) {
        // Delegates with "" for the icon and link. These stay "" in the record, because the longer
        // overload only normalises index and position.
        addButtonEvent(mActivity,buttonName, buttonIndex, buttonPosition, "", "");
    }

    /**
     * 'button_name' => str 按钮名称
     * 'button_pic' => str 按钮的图标url
     * 'button_position' => str 按钮位置
     * 'button_index' => str 按钮编号
     * 'httpRequestUrl' => str 页面跳转或按钮点击定向的URL
     * 'page_name' => str 按钮点击的来源页面
     */
    public static void addButtonEvent(final Context context,final String buttonName, final String buttonIndex, final String buttonPosition,
                                      final String iconUrl, final String linkUrl) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("button_name", buttonName);
        // Here an empty index or position becomes a null value, which HashMap accepts.
        // catHomePageUV does the opposite and turns empties into the text "null". For example,
        // buttonIndex "" stores null under button_index.
        map.put("button_index", TextUtils.isEmpty(buttonIndex) ? null: buttonIndex);
        map.put("button_position", TextUtils.isEmpty(buttonPosition) ? null : buttonPosition);
        map.put("button_pic", iconUrl);
        map.put("httpRequestUrl", linkUrl);
        // page_name is the fully qualified class name, such as a.b.HomeActivity, while
        // catButtonShow and catDialog use the simple name HomeActivity. With a null context the
        // key is left out entirely.
        if (context != null) {
            map.put("page_name", context.getClass().getName());
        }
        addEvent(context,SPEventConstants.OPERATEHOME, map, 1);
    }

    public static void catLoginUserCount(Context context){
        Map<String, String> map = new HashMap<String, String>();
        // The single key holds its own name as its value. Only the event id distinguishes this
        // record from catNoLoginUserCount, and both use level 4.
        map.put("loginUserCount", "loginUserCount");
        addEvent(context,SPEventConstants.LOGINUSERCOUNT,map,4);
    }

    public static void catNoLoginUserCount(Context context){
        Map<String, String> map = new HashMap<String, String>();
        map.put("noLoginUser", "noLoginUser");
        addEvent(context,SPEventConstants.NOLOGINUSERCOUNT,map,4);
    }

    public static void catDepositResult(Context context,SPDepositOrderCreateResp depositRes){
        Map<String, String> map = new HashMap<String, String>();
        // The login name is added only when the auth service returns a user, so a logged-out call
        // yields a record without requestLoginName.
        SPIUser userInfo = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
        if(userInfo != null) {
            map.put("requestLoginName", userInfo.getLoginName());
        }
        // The timestamp is taken when the event is built on the caller's thread, not when the pool
        // later processes it.
        map.put("resposePayTime", SPDateTimeUtil.formatToYMDHMSSS(System.currentTimeMillis()));
        // Each of these five response keys falls back to the text "null" when depositRes or its
        // resultObject is null. A missing response therefore still produces a record with every
        // key present.
        map.put("orderResposeCode", depositRes != null ? depositRes.resultCode : "null");
        map.put("orderResposeMessage", depositRes != null ? depositRes.resultMessage : "null");
        map.put("orderId", depositRes != null && depositRes.resultObject != null ? depositRes.resultObject.acquireOrderNo : "null");
        map.put("orderBankName",depositRes != null && depositRes.resultObject != null ? depositRes.resultObject.bankName : "null");
        map.put("orderCardNo",depositRes != null && depositRes.resultObject != null ? depositRes.resultObject.cardNo : "null");
        addEvent(context,SPEventConstants.DEPOSIT_RESULT, map, 3);
    }

    public static void catTransferResult(Context context,SPTransConfirm3Resp transRes){
        Map<String, String> map = new HashMap<String, String>();
        SPIUser userInfo = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
        if(userInfo != null) {
            map.put("requestLoginName", userInfo.getLoginName());
        }
        map.put("resposePayTime", SPDateTimeUtil.formatToYMDHMSSS(System.currentTimeMillis()));
        // transRes must be non-null here. Its code and message are copied as they are, with no
        // "null" substitution as in catDepositResult.
        map.put("orderResposeCode", transRes.resultCode);
        map.put("orderResposeMessage", transRes.resultMessage);
        addEvent(context,SPEventConstants.TRANSFER_RESULT, map, 3);
    }
    public static void catWithdrawResult(Context context,SPWithdrawConfirmResp withdrawConfirmRes){
        Map<String, String> map = new HashMap<String, String>();
        SPIUser userInfo = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
        if(userInfo != null) {
            map.put("requestLoginName", userInfo.getLoginName());
        }
        map.put("resposePayTime", SPDateTimeUtil.formatToYMDHMSSS(System.currentTimeMillis()));
        // Same shape as catTransferResult: withdrawConfirmRes must be non-null, and its code and
        // message go in unchanged under WITHDRAW_RESULT at level 3.
        map.put("orderResposeCode", withdrawConfirmRes.resultCode);
        map.put("orderResposeMessage", withdrawConfirmRes.resultMessage);
        addEvent(context,SPEventConstants.WITHDRAW_RESULT, map, 3);
    }

    public static void catUpLoadOperateCash(Context context, String name){
        Map<String, String> map = new HashMap<String, String>();
        map.put("button_name", name);
        // Reports the button_name key at level 1, while catSettingItemClick reports the same key
        // at level 4.
        addEvent(context,SPEventConstants.OPERATECASH, map, 1);
    }

    public static void catSettingItemClick(Context context, String buttonName) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("button_name", buttonName);
        addEvent(context,SPEventConstants.SETTINGITMECLICK, map, 4);
    }

    public static void catUnBindCard(Context context, String code, String message, String mCardNo) {
        Map<String, String> map = new HashMap<String, String>();
        SPIUser userInfo = SPModuleServiceManager.getInstance().getAuthService().getUserInfo();
        if(userInfo != null) {
            map.put("requestLoginName", userInfo.getLoginName());
        }
        // The keys here are resposeTime, resposeCode and resposeMessage, not the resposePay* and
        // orderRespose* names used by the payment result events. These literal strings are what
        // get sent, so renaming one changes the record.
        map.put("resposeTime", SPDateTimeUtil.formatToYMDHMSSS(System.currentTimeMillis()));
        map.put("resposeCode", code);
        map.put("resposeMessage", message);
        map.put("orderCardNo", mCardNo);
        // type is fixed, so every record from this method carries UnBindCard next to the card
        // number and response passed in.
        map.put("type", "UnBindCard");
        addEvent(context,SPEventConstants.UNBINDCARD, map, 4);
    }

    public static void addmerchantData(Context context,String merchantOrderNo) {
        Map<String, String> map = new HashMap<String, String>();
        // The order number is stored as given, null included, at level 3.
        map.put("merchantOrderNo", merchantOrderNo);
        addEvent(context,SPEventConstants.MERCHANTDATA, map, 3);
    }

    public static void addreceiveOrder(Context context,Map map) {
        // The caller's raw Map goes straight to the pool without a copy. Passing a raw Map to a
        // Map<String, String> parameter is an unchecked conversion, so nothing here checks that
        // its entries are strings.
        addEvent(context,SPEventConstants.RECEIVEORDER, map, 1);
    }

    public static void catSplitFlow( Context context,final String nextstep){
        final HashMap<String, String> catMap = new HashMap<String, String>();
        // nextstep is the only attribute, stored verbatim, at level 1.
        catMap.put("nextstep", nextstep);
        addEvent(context,SPEventConstants.SPLITFLOW, catMap, 1);
    }

    public static void  addLoadingNative(Context context,String onPageStartTime, String merchantOrderNo, String merchantNo){
        final HashMap<String, String> catMap = new HashMap<String, String>();
        // onPageStartTime arrives as a preformatted string and is stored unchanged, unlike the
        // long times other methods format themselves.
        catMap.put("onPageStarted", onPageStartTime);
        catMap.put("merchantOrderNo", merchantOrderNo);
        catMap.put("merchantNo", merchantNo);
        addEvent(context, SPEventConstants.LOADINGNATIVETIME, catMap, 3);
    }

    public static void addCancelpay (Context context,String merchantNo, String merchantOrderNo, String payOrderNo,String orderAmount, String discount_amount,String input, String isUnifiedPays, String cashierType,String payMethod, String button_name) {
        final HashMap<String, String> catMap = new HashMap<String, String>();
        // All ten arguments are stored verbatim under their own names, nulls included. The
        // discount key is discount_amount here but discount in addConfirmpay.
        catMap.put("merchantNo", merchantNo);
        catMap.put("merchantOrderNo", merchantOrderNo);
        catMap.put("payOrderNo", payOrderNo);
        catMap.put("orderAmount", orderAmount);
        catMap.put("discount_amount", discount_amount);
        catMap.put("input", input);
        catMap.put("isUnifiedPays", isUnifiedPays);
        catMap.put("cashierType", cashierType);
        catMap.put("payMethod", payMethod);
        catMap.put("button_name", button_name);
        addEvent(context,SPEventConstants.CANCELPAY, catMap, 3);
    }

    public static void addDopay (Context context,Map map) {
        // Same pass-through as addreceiveOrder: the caller's map reaches the pool unchanged under
        // DOPAY at level 1.
        addEvent(context,SPEventConstants.DOPAY, map, 1);
    }

    public static void addConfirmpay(Context context,SPCashierRespone cashierRespone,String prepareId,String cashierType) {
        Map<String, String> map = new HashMap<String, String>();
        // With a null response the event is still queued, just with an empty map. prepareId and
        // cashierType are recorded only when a response exists.
        if (cashierRespone != null) {
            SPCashierResultObject object = cashierRespone.getResultObject();
            // These fields come from the response's result object, while payOrderNo comes from the
            // separate prepareId argument.
            map.put("merchantOrderNo", object.getOutTradeNo());
            map.put("payOrderNo", prepareId);
            map.put("orderAmount", object.getOrigOrderAmount());
            map.put("discount", object.getDiscountAmount());
            map.put("cashierType", cashierType);
        }
        addEvent(context,SPEventConstants.CONFIRMPAY, map, 1);
    }

    public static void addPasswordSetResultEvent(Context context,String source,String resultCode,String responseMessage){
        Map<String, String> map = new HashMap<String, String>();
        // The source is recorded after SPUtil.getSource maps it, not as passed in.
        map.put("source", SPUtil.getSource(source));
        // Capitalised ResposeCode and ResposeMessage match addAdvertResp and authenticationResult.
        // addErrorException and addAdvertDetailReq use lower-case resposeCode, and keys are
        // case-sensitive.
        map.put("ResposeCode", resultCode);
        map.put("ResposeMessage", responseMessage);
        addEvent(context,SPEventConstants.PASSWORDSETTINGRESULT, map, 3);
    }

    public static void catButtonShow(Context context,final String buttonName,final String buttonIndex,final String buttonPosition,final String buttonPic,final String subTitle) {
        Map<String, String> homeCatMap =  new HashMap<String, String>();
        homeCatMap.put("button_name", buttonName);
        homeCatMap.put("button_index", buttonIndex);
        homeCatMap.put("button_position", buttonPosition);
        // Falls back to the text native when no Context is given; otherwise the simple class name
        // is used, such as HomeActivity.
        homeCatMap.put("page_name", context != null ?  context.getClass().getSimpleName() : "native");
        homeCatMap.put("button_pic", buttonPic);
        homeCatMap.put("button_introduce", subTitle);
        addEvent(context,SPEventConstants.BUTTONSHOW,homeCatMap,3);
    }

    public static void addH5ResponseTime(Context context,String url,long responseTime){
        Map<String, String> map = new HashMap<String, String>();
        map.put("url", url);
        // responseTime is recorded as its decimal text, so 350 becomes "350". No unit conversion
        // happens here.
        map.put("response_time", String.valueOf(responseTime));
        addEvent(context,SPEventConstants.H5RESPONSETIME,map,4);
    }

    public static void catToast(Context mActivity,String text){
        // The cast requires an Activity instance. An Application or Service context throws
        // ClassCastException before anything is queued.
        Activity context = (Activity) mActivity;
        Map<String, String> map = new HashMap<String, String>();
        map.put("content",text);
        // Uses the full class name, whereas catDialog records the simple name.
        map.put("page_name",context.getClass().getName());
        addEvent(mActivity,SPEventConstants.CATTOAST,map,4);
    }

    public static void catDialog(Context mActivity,String message,String title){
        Activity context = (Activity) mActivity;
        Map<String, String> map = new HashMap<String, String>();
        // An empty or null message or title becomes the text "null", so both keys are present in
        // every record.
        map.put("content", TextUtils.isEmpty(message) ? "null":message);
        map.put("title",TextUtils.isEmpty(title) ? "null":title);
        map.put("page_name",context.getClass().getSimpleName());
        addEvent(mActivity,SPEventConstants.CATDIALOG,map,4);
    }

    public static void ocrButtonClickDot(Context context,String eventId,String button_name){
        Map<String, String> map = new HashMap<String, String>();
        map.put("button_name",button_name);
        // The caller chooses the event id; the record holds only button_name, at level 3.
        addEvent(context,eventId,map,3);
    }

    public static void addAdvertSkip(final Context context,String skipWay,String imgSrc,String skipUrl){
        Map<String, String> map = new HashMap<String, String>();
        map.put("button_pic",imgSrc);
        map.put("data_source",skipWay);
        // Without a link, only button_pic and data_source are recorded.
        if(skipUrl != null){
            // Uri.getQueryParameter returns null for a missing parameter, so an absent hubChannel
            // or hubVer is stored as a null value. It throws UnsupportedOperationException for an
            // opaque URI such as mailto:x, so skipUrl must be hierarchical.
            Uri mUri = Uri.parse(skipUrl);
            map.put("channel",mUri.getQueryParameter("hubChannel"));
            map.put("version",mUri.getQueryParameter("hubVer"));
            // 只上报问号后面的参数部分
            if (skipUrl.contains("?")) {
                String[] split = skipUrl.split("\\?");
                // A URL ending in '?', such as "h?", splits into one element because trailing
                // empty strings are dropped, so the whole URL is kept.
                if (split != null && split.length >= 2) {
                    skipUrl = skipUrl.split("\\?")[1];
                }
            }
            // skipUrl may have been reassigned above: it holds the query part when one was found
            // and the whole link otherwise.
            map.put("httpRequestUrl",skipUrl);
        }
        addEvent(context,SPEventConstants.ADVERTSKIP,map,1);
    }

    public static void addQuitCountdownTime(Context context,String eventTime, String quitWay){
        Map<String, String> map = new HashMap<String, String>();
        // eventTime is stored as given, and the quit way goes under the shared button_name key, at
        // level 3.
        map.put("eventTime",eventTime);
        map.put("button_name",quitWay);
        addEvent(context,SPEventConstants.QUITADVERTDIALOG,map,3);
    }

    public static void addIknowStatus(Context context,long startTime, long endTime, String detail) {
        Map<String, String> map = new HashMap<String, String>();
        // Both instants are formatted through SPDateTimeUtil.formatToYMDHMSSS, and url is the
        // empty string in every record from this method.
        map.put("startTime", SPDateTimeUtil.formatToYMDHMSSS(startTime));
        map.put("url","");
        map.put("endTime", SPDateTimeUtil.formatToYMDHMSSS(endTime));
        map.put("detail",detail);
        addEvent(context,SPEventConstants.IKNOWSTATUSAPI,map,3);
    }

    /**
     * Pairs with addPaycodePageOut. Both write page_name, but they use different time keys (inTime
     * and outTime) and different event ids, so a visit is matched up from two records.
     */
    public static void addPaycodePageIn(Context context,long inTime, String page_name) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("inTime", SPDateTimeUtil.formatToYMDHMSSS(inTime));
        map.put("page_name",page_name);
        addEvent(context,SPEventConstants.PAYCODEPAGEIN,map,3);
    }

    public static void addPaycodePageOut(Context context,long outTime, String page_name) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("outTime", SPDateTimeUtil.formatToYMDHMSSS(outTime));
        map.put("page_name",page_name);
        addEvent(context,SPEventConstants.PAYCODEPAGERETURN,map,3);
    }

    /**
     * detail sits between the two longs here, unlike addIknowStatus, where endTime comes second.
     * Swapping the arguments at a call site still compiles but reverses the times.
     */
    public static void addBatchPaycode(Context context,long startTime, String detail, long endTime){
        Map<String, String> map = new HashMap<String, String>();
        map.put("startTime", SPDateTimeUtil.formatToYMDHMSSS(startTime));
        map.put("url","");
        map.put("detail",detail);
        map.put("endTime", SPDateTimeUtil.formatToYMDHMSSS(endTime));
        addEvent(context,SPEventConstants.BATCHPAYCODEAPI,map,3);
    }

    /**
     * Same keys and argument order as addBatchPaycode, differing only in the event id.
     */
    public static void addShowCode(Context context,long startTime, String detail,long endTime){
        Map<String, String> map = new HashMap<String, String>();
        map.put("startTime", SPDateTimeUtil.formatToYMDHMSSS(startTime));
        map.put("url","");
        map.put("detail",detail);
        map.put("endTime", SPDateTimeUtil.formatToYMDHMSSS(endTime));
        addEvent(context,SPEventConstants.SHOWPAYCODEAPI,map,3);
    }

    /**
     * Only the start time is formatted; register and nextPage are stored verbatim.
     */
    public static void addStarOpen(Context context,long startTime, String register, String nextPage) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("startTime", SPDateTimeUtil.formatToYMDHMSSS(startTime));
        map.put("register",register);
        map.put("nextPage",nextPage);
        addEvent(context,SPEventConstants.PAYCODETURNON,map,3);
    }

    public static void addPwdVerify(Context context,long startTime, String status, long endTime, String errorMsg) {
        Map<String, String> map = new HashMap<String, String>();
        // No url key is written here, unlike addOpenPayCode, which adds url = "" beside the same
        // status and times.
        map.put("status", status);
        map.put("startTime", SPDateTimeUtil.formatToYMDHMSSS(startTime));
        map.put("endTime", SPDateTimeUtil.formatToYMDHMSSS(endTime));
        map.put("errorMsg",errorMsg);
        addEvent(context,SPEventConstants.TURNONPWDAUTHENTICATION,map,3);
    }

    public static void addOpenPayCode(Context context,long startTime, String status, long endTime, String detail) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("status", status);
        map.put("startTime", SPDateTimeUtil.formatToYMDHMSSS(startTime));
        map.put("url","");
        map.put("endTime", SPDateTimeUtil.formatToYMDHMSSS(endTime));
        map.put("detail",detail);
        addEvent(context,SPEventConstants.PAYCODETURNONAPI,map,3);
    }

    public static void addBindCardIn(Context context,String status) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("status",status);
        // Level 2, a level shared only with addPayTool, addPayQuery and addPayResult.
        addEvent(context,SPEventConstants.PAYCODEBINDCARDIN,map,2);
    }

    public static void addPayTool(Context context,String status, String count) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("status",status);
        map.put("url","");
        // count is the caller's string, not a number this method computes; url is fixed at "".
        map.put("count",count);
        addEvent(context,SPEventConstants.PAYTOOLAPI,map,2);
    }

    public static void addPayToolChange(Context context,String targetType, String agreementNo) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("targetType",targetType);
        map.put("agreementNo",agreementNo);
        // Both identifiers are stored verbatim at level 3.
        addEvent(context,SPEventConstants.PAYTOOLCHG,map,3);
    }

    public static void addSuspendPayCode(Context context,long startTime, String network) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("startTime", SPDateTimeUtil.formatToYMDHMSSS(startTime));
        // The key is the literal "network " with a trailing space, the same string addRefreshClick
        // writes. Both must stay identical for the records to line up.
        map.put("network ",network);
        addEvent(context,SPEventConstants.PAYCODETURNOFF,map,3);
    }

    public static void addSuspendCancelPayCode(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        // An empty map: only the event id and level reach setEventBehavior. The parameterless
        // pay-code helpers below follow this pattern, and only addPayCodeInstruction uses level 3
        // instead of 4.
        addEvent(context,SPEventConstants.PAYCODETURNOFFCANCEL,map,4);
    }

    public static void addPayCodeInstruction(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        addEvent(context,SPEventConstants.INSTRUCTION,map,3);
    }

    public static void addPayCodeMore(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        addEvent(context,SPEventConstants.MORE,map,4);
    }

    public static void addPayCodeIkown(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        addEvent(context,SPEventConstants.IKOWN,map,4);
    }

    public static void addQrClick(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        addEvent(context,SPEventConstants.QRCLICK,map,4);
    }

    public static void addBarClick(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        addEvent(context,SPEventConstants.BARCLICK,map,4);
    }

    public static void addRefreshClick(Context context,long startTime, String network) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("startTime", SPDateTimeUtil.formatToYMDHMSSS(startTime));
        map.put("network ",network);
        // Same startTime and "network " keys as addSuspendPayCode, at level 3.
        addEvent(context,SPEventConstants.REFRESH,map,3);
    }

    public static void addPayQuery(Context context,long startTime, String status, long endTime, String detail, String errorMsg) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("status", status);
        map.put("startTime", SPDateTimeUtil.formatToYMDHMSSS(startTime));
        map.put("errorMsg",errorMsg);
        map.put("endTime",SPDateTimeUtil.formatToYMDHMSSS(endTime));
        map.put("detail",detail);
        map.put("url","");
        // Level 2. url is "" and errorMsg is stored even when the status shows success.
        addEvent(context,SPEventConstants.PAYSTATUSQUERYAPI,map,2);
    }
    public static void addLongNotify(Context context,long startTime, String type, String detail, String subtype, String url) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("startTime", SPDateTimeUtil.formatToYMDHMSSS(startTime));
        map.put("type",type);
        map.put("detail",detail);
        map.put("subtype",subtype);
        // Unlike the other pay-code API events, url here comes from the caller instead of being
        // fixed at "".
        map.put("url",url);
        addEvent(context,SPEventConstants.PAYSTATUSNOTIFYAPI,map,3);
    }

    public static void addPayResult(Context context,long startTime, String errorMsg, String detail, String status) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("startTime", SPDateTimeUtil.formatToYMDHMSSS(startTime));
        map.put("status",status);
        map.put("errorMsg",errorMsg);
        map.put("detail",detail);
        // startTime is formatted, while status, errorMsg and detail pass through unchanged, at
        // level 2.
        addEvent(context,SPEventConstants.PAYRESULTSHOW,map,2);
    }

    public static void addFreeSecret(Context context,final String onPageStartTime,final String merchantOrderNo,final String merchantNo){
        final HashMap<String, String> catMap = new HashMap<String, String>();
        catMap.put("onPageStarted", onPageStartTime);
        catMap.put("merchantOrderNo", merchantOrderNo);
        catMap.put("merchantNo", merchantNo);
        // Same three keys as addCloseFreeSecret and addLoadingNative. Only the event id and level
        // differ: 1 here, 3 for the other two.
        addEvent(context,SPEventConstants.FREESECRET, catMap, 1);
    }

    public static void addSelectPayment(Context context,String onPageStartTime){
        final HashMap<String, String> catMap = new HashMap<String, String>();
        catMap.put("onPageStarted", onPageStartTime);
        // Only the preformatted page start time is recorded.
        addEvent(context,SPEventConstants.SELECTPAYMENT, catMap, 3);
    }

    public static void addCloseFreeSecret(Context context,final String onPageStartTime,final String merchantOrderNo,final String merchantNo){
        final HashMap<String, String> catMap = new HashMap<String, String>();
        catMap.put("onPageStarted", onPageStartTime);
        catMap.put("merchantOrderNo", merchantOrderNo);
        catMap.put("merchantNo", merchantNo);
        addEvent(context,SPEventConstants.CLOSEFREESECRET, catMap, 3);
    }

    public static void addAdvert(Context context,final String data_source,final String advertId,final String imageUrl,final String skipUrl,final String contentId,final String contentName,final int uploadLevel){
        final HashMap<String, String> map = new HashMap<String, String>();
        // advertId is written twice, as button_index and as adverid. The level is the caller's
        // uploadLevel, not a fixed value.
        map.put("button_index",advertId);
        map.put("button_pic",imageUrl);
        map.put("data_source", data_source);
        map.put("contentId", contentId);
        map.put("contentName", contentName);
        map.put("adverid", advertId);
        // Only a null link skips this block. An empty string reaches the else branch and stores
        // httpRequestUrl = "".
        if(skipUrl != null) {
            Uri mUri = Uri.parse(skipUrl);
            // Reads channel and version, whereas addAdvertSkip and addinterceptAdClick read
            // hubChannel and hubVer.
            map.put("channel", mUri.getQueryParameter("channel"));
            map.put("version", mUri.getQueryParameter("version"));

            if (skipUrl.contains("?")) {
                String[] split = skipUrl.split("\\?");
                // When the split yields fewer than two parts, as for "h?", no httpRequestUrl key
                // is written. addAdvertSkip keeps the whole URL in that case.
                if (split != null && split.length >= 2) {
                    String splitParams = skipUrl.split("\\?")[1];
                    map.put("httpRequestUrl", splitParams);
                }
            }else{
                map.put("httpRequestUrl", skipUrl);
            }

        }
        addEvent(context,SPEventConstants.ADVERT, map, uploadLevel);
    }

    public static void addinterceptAdClick(Context context,final String eventid,final String advertId,final String imgUrl,
                                           final String linkUrl,final String adCode,final String contentId,final String contentName){
        final HashMap<String, String> map = new HashMap<String, String>();
        // adverid comes from adCode and button_index from advertId, unlike addAdvert, which fills
        // both from advertId.
        map.put("adverid", adCode);
        map.put("contentId", contentId);
        map.put("contentName", contentName);
        map.put("button_index", advertId);
        map.put("button_pic", imgUrl);
        if(linkUrl != null) {
            Uri mUri = Uri.parse(linkUrl);
            // The link is read through hubChannel and hubVer, as in addAdvertSkip, and the
            // query-extraction rules match addAdvert.
            map.put("channel", mUri.getQueryParameter("hubChannel"));
            map.put("version", mUri.getQueryParameter("hubVer"));
            if (linkUrl.contains("?")) {
                String[] split = linkUrl.split("\\?");
                if (split != null && split.length >= 2) {
                    String splitParams = linkUrl.split("\\?")[1];
                    map.put("httpRequestUrl", splitParams);
                }
            }else{
                map.put("httpRequestUrl", linkUrl);
            }
        }
        // The caller supplies the event id; the level is 1.
        addEvent(context,eventid, map, 1);
    }

    public static void addEnterAdvert(Context context,final String eventid, final String buttonIndex, final String buttonPic,final String httpRequestUrl,final String eventTime,String adCode,final String contentId,final String contentName){
        final HashMap<String, String> map = new HashMap<String, String>();
        // Same key layout as addinterceptAdClick, but channel and version are read from the plain
        // parameter names.
        map.put("adverid", adCode);
        map.put("contentId", contentId);
        map.put("contentName", contentName);
        map.put("button_index", buttonIndex);
        map.put("button_pic", buttonPic);
        if(httpRequestUrl != null) {
            Uri mUri = Uri.parse(httpRequestUrl);
            map.put("channel", mUri.getQueryParameter("channel"));
            map.put("version", mUri.getQueryParameter("version"));
            if (httpRequestUrl.contains("?")) {
                String[] split = httpRequestUrl.split("\\?");
                if (split != null && split.length >= 2) {
                    String splitParams = httpRequestUrl.split("\\?")[1];
                    map.put("httpRequestUrl", splitParams);
                }
            }else{
                map.put("httpRequestUrl", httpRequestUrl);
            }
        }
        // String concatenation turns a null eventTime into the text "null"; any other value passes
        // unchanged.
        map.put("eventTime",""+eventTime);
        addEvent(context, eventid, map, 1);
    }

    public static void addAdvertSwitchReq(Context context,long startTime, long endTime, String adCode) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("startTime", SPDateTimeUtil.formatToYMDHMSSS(startTime));
        map.put("endTime", SPDateTimeUtil.formatToYMDHMSSS(endTime));
        // Only the two formatted times are recorded under ADVERT_SWITCH_REQ, at level 3.
        String eventId = SPEventConstants.ADVERT_SWITCH_REQ;
        addEvent(context,eventId, map, 3);
    }

    public static void addAdvertDetailReq(Context context,String type, long startTime, long endTime, String picUrl, String skipUrl ,String adCode ,String contentId ,String contentName ,String responseCode) {
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("startTime", SPDateTimeUtil.formatToYMDHMSSS(startTime));
        map.put("endTime", SPDateTimeUtil.formatToYMDHMSSS(endTime));
        map.put("button_pic", picUrl);
        map.put("adverid", adCode);
        map.put("contentId", contentId);
        map.put("contentName", contentName);
        map.put("resposeCode", responseCode);
        // TextUtils.isEmpty skips parsing for both null and "". An empty link therefore leaves out
        // channel, version and httpRequestUrl, where addAdvert would store httpRequestUrl = "".
        if(!TextUtils.isEmpty(skipUrl)) {
            Uri mUri = Uri.parse(skipUrl);
            map.put("channel", mUri.getQueryParameter("channel"));
            map.put("version", mUri.getQueryParameter("version"));
            if (skipUrl.contains("?")) {
                String[] split = skipUrl.split("\\?");
                if (split != null && split.length >= 2) {
                    String splitParams = skipUrl.split("\\?")[1];
                    map.put("httpRequestUrl", splitParams);
                }
            }else{
                map.put("httpRequestUrl", skipUrl);
            }
        }
        String eventId = SPEventConstants.ADVERT_DETAIL_REQ;
        addEvent(context,eventId, map, 3);
    }

    /**
     * Same link handling and keys as addAdvertDetailReq, minus resposeCode, under
     * ADVERT_PIC_DOWNLOAD.
     */
    public static void addAdvertPicDownload(Context context,String type,long startTime, long endTime, String picUrl, String skipUrl ,String adCode ,String contentId ,String contentName) {
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("startTime", SPDateTimeUtil.formatToYMDHMSSS(startTime));
        map.put("endTime", SPDateTimeUtil.formatToYMDHMSSS(endTime));
        map.put("button_pic", picUrl);
        map.put("adverid", adCode);
        map.put("contentId", contentId);
        map.put("contentName", contentName);
        if(!TextUtils.isEmpty(skipUrl)) {
            Uri mUri = Uri.parse(skipUrl);
            map.put("channel", mUri.getQueryParameter("channel"));
            map.put("version", mUri.getQueryParameter("version"));
            if (skipUrl.contains("?")) {
                String[] split = skipUrl.split("\\?");
                if (split != null && split.length >= 2) {
                    String splitParams = skipUrl.split("\\?")[1];
                    map.put("httpRequestUrl", splitParams);
                }
            }else{
                map.put("httpRequestUrl", skipUrl);
            }
        }
        String eventId = SPEventConstants.ADVERT_PIC_DOWNLOAD;
        addEvent(context,eventId, map, 3);
    }

    public static void addAdvertReq(Context mActivity,String type,String adCode) {
        Map<String, String> map = new HashMap<String, String>();
        // Records only the request type, at level 1.
        map.put("type", type);
        String eventId = SPEventConstants.REQ_ADVERT;
        addEvent(mActivity,eventId, map, 1);
    }

    public static void addAdvertResp(Context mActivity,String type,String code, String msg, String adCode) {
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        // Stores the response code and message under the capitalised keys, next to the type, at
        // level 1.
        map.put("ResposeCode", code);
        map.put("ResposeMessage", msg);
        String eventId = SPEventConstants.REQ_ADVET_RESULT;
        addEvent(mActivity,eventId, map, 1);
    }

    public static void addAdvertLoadFail(Context context,String type ,String picUrl ,String skipUrl,String adCode) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("button_pic", picUrl);
        // The link is stored whole here, with no query extraction or channel lookup, unlike the
        // other advert events.
        map.put("httpRequestUrl", skipUrl);
        String eventId = SPEventConstants.ADVERT_LOADINGFAIL;
        addEvent(context,eventId, map, 1);
    }

    public static void addAdvertShowFail(Context mActivity, String type , String msg ,String picUrl ,String skipUrl ,String adCode) {
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("ResposeMessage", msg);
        map.put("button_pic", picUrl);
        // As in addAdvertLoadFail, the link is stored unchanged; msg goes under ResposeMessage.
        map.put("httpRequestUrl", skipUrl);
        String eventId = SPEventConstants.ADVERT_DIALOGFAIL;
        addEvent(mActivity,eventId, map, 1);
    }

    public static void addHomePageEnter(Context context,String data_source, String homePage_style) {
        Map<String, String> map = new HashMap<String, String>();
        // Both values are stored verbatim, with no "null" substitution as in catHomePageUV, which
        // writes the same two keys.
        map.put("data_source",data_source);
        map.put("homePage_style",homePage_style);
        addEvent(context,SPEventConstants.HOME_PAGE_ENTER, map, 1);
    }

    public static void addHomePageReturn(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        // Home page return, back and physical-home events carry no attributes and use level 1.
        // addHomePageSetting uses level 3.
        addEvent(context,SPEventConstants.HOME_PAGE_RETURN, map, 1);
    }

    public static void addHomePageBack(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        addEvent(context,SPEventConstants.HOME_PAGE_BACK, map, 1);
    }

    public static void addHomePagePhyhome(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        addEvent(context,SPEventConstants.HOME_PAGE_PHYHOME, map, 1);
    }

    public static void addHomePageSetting(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        addEvent(context,SPEventConstants.HOME_PAGE_SETTING, map, 3);
    }

    public static void addHomePageClick(Context context,boolean isHomePage, String moduleid, String button_position,
                                        String button_index, String button_name, String button_pic,String httpRequestUrl,
                                        String data_source, String channel, String version){
        Map<String, String> map = new HashMap<String, String>();
        // The map gets fifteen keys. The unused placeholders are set to "" so that every click
        // record has the same key set as the longer overload.
        map.put("moduleid", moduleid);
        map.put("button_position", button_position);
        map.put("button_index", button_index);
        map.put("button_name", button_name);
        map.put("button_pic", button_pic);
        map.put("httpRequestUrl", httpRequestUrl);
        map.put("data_source", data_source);
        map.put("channel", channel);
        map.put("version", version);
        map.put("button_recommend", "");
        map.put("button_introduce", "");
        map.put("type", "");
        map.put("adverid", "");
        map.put("contentId", "");
        map.put("contentName", "");
        // isHomePage picks both the id and the level: true gives HOME_PAGE_CLICK at level 1, false
        // gives HOME_PAGE_MORE_CLICK at level 3.
        addEvent(context,isHomePage ? SPEventConstants.HOME_PAGE_CLICK : SPEventConstants.HOME_PAGE_MORE_CLICK, map, isHomePage ? 1 : 3);
    }

    public static void addHomePageClick(Context context,boolean isHomePage, String moduleid, String button_position,
                                        String button_index, String button_name, String button_pic,String httpRequestUrl,
                                        String data_source, String channel, String version,String type,String advertId,String contentId){
        Map<String, String> map = new HashMap<String, String>();
        map.put("moduleid", moduleid);
        map.put("button_position", button_position);
        map.put("button_index", button_index);
        map.put("button_name", button_name);
        map.put("button_pic", button_pic);
        map.put("httpRequestUrl", httpRequestUrl);
        map.put("data_source", data_source);
        map.put("channel", channel);
        map.put("version", version);
        map.put("button_recommend", "");
        map.put("button_introduce", "");
        // Here type, adverid and contentId come from the arguments, while button_recommend,
        // button_introduce and contentName stay "".
        map.put("type", type);
        map.put("adverid", advertId);
        map.put("contentId", contentId);
        map.put("contentName", "");
        addEvent(context,isHomePage ? SPEventConstants.HOME_PAGE_CLICK : SPEventConstants.HOME_PAGE_MORE_CLICK, map, isHomePage ? 1 : 3);
    }

    public static void addHomePageMoreEnter(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        // Entering the more page uses level 1; its return, back and physical-home events below use
        // level 3.
        addEvent(context,SPEventConstants.HOME_PAGE_MORE_ENTER, map, 1);
    }

    public static void addHomePageMoreReturn(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        addEvent(context,SPEventConstants.HOME_PAGE_MORE_RETURN, map, 3);
    }

    public static void addHomePageMoreBack(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        addEvent(context,SPEventConstants.HOME_PAGE_MORE_BACK, map, 3);
    }

    public static void addHomePageMorePhyhome(Context context) {
        Map<String, String> map = new HashMap<String, String>();
        addEvent(context,SPEventConstants.HOME_PAGE_MORE_PHYHOME, map, 3);
    }

    public static void addButtonShowSucc(Context context,boolean isHomePage, String moduleid, String button_position,
                                         String button_index, String button_name, String button_pic){
        // Eleven keys, mirroring addHomePageClick without the link, data source, channel and
        // version fields.
        Map<String, String> map = new HashMap<String, String>();
        map.put("moduleid", moduleid);
        map.put("button_position", button_position);
        map.put("button_index", button_index);
        map.put("button_name", button_name);
        map.put("button_pic", button_pic);
        map.put("button_recommend", "");
        map.put("button_introduce", "");
        map.put("type", "");
        map.put("adverid", "");
        map.put("contentId", "");
        map.put("contentName", "");
        // Only the event id depends on isHomePage; the level stays 1 in both cases, unlike
        // addHomePageClick.
        addEvent(context,isHomePage ? SPEventConstants.HOME_PAGE_BUTTON_SHOWSUCC : SPEventConstants.HOME_PAGE_MORE_BUTTON_SHOWSUCC, map, 1);
    }

    public static void addButtonShowSucc(Context context,boolean isHomePage, String moduleid, String button_position,
                                         String button_index, String button_name, String button_pic, String type, String advertId, String contentId){
        // Same eleven keys as the shorter overload, but type, adverid and contentId are filled
        // from the arguments.
        Map<String, String> map = new HashMap<String, String>();
        map.put("moduleid", moduleid);
        map.put("button_position", button_position);
        map.put("button_index", button_index);
        map.put("button_name", button_name);
        map.put("button_pic", button_pic);
        map.put("button_recommend", "");
        map.put("button_introduce", "");
        map.put("type", type);
        map.put("adverid", advertId);
        map.put("contentId", contentId);
        map.put("contentName", "");
        addEvent(context,isHomePage ? SPEventConstants.HOME_PAGE_BUTTON_SHOWSUCC : SPEventConstants.HOME_PAGE_MORE_BUTTON_SHOWSUCC, map, 1);
    }

    public static void addErrorException(Context context, String eventId, String responseCode, String responseMessage) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The caller supplies the event id, and the lower-case resposeCode and resposeMessage keys
        // are used, at level 1.
        map.put("resposeCode", responseCode);
        map.put("resposeMessage", responseMessage);
        addEvent(context,eventId, map, 1);
    }

    public static void authenticationSubmit(Context context, String source) {
        HashMap<String, String> map = new HashMap<String, String>();
        // authenticationSubmit and authenticationBack record only source, at level 3, under their
        // own event ids.
        map.put("source",source);
        addEvent(context,SPEventConstants.TRANSFER_AUTHENTICATION_SUBMIT, map, 3);
    }

    public static void authenticationBack(Context context, String source) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source",source);
        addEvent(context,SPEventConstants.TRANSFER_AUTHENTICATION_BACK, map, 3);
    }

    public static void authenticationResult(Context context,String source,String code,String msg) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source",source);
        // Capitalised response keys, matching addPasswordSetResultEvent.
        map.put("ResposeCode", code);
        map.put("ResposeMessage", msg);
        addEvent(context,SPEventConstants.TRANSFER_AUTHENTICATION_RESULT, map, 3);
    }
    public static void showCashier(Context context,final String onPageStartTime,final String merchantOrderNo,final String merchantNo,final String cashType,final String paytool){
        final HashMap<String, String> catMap = new HashMap<String, String>();
        catMap.put("onPageStarted", onPageStartTime);
        catMap.put("merchantOrderNo", merchantOrderNo);
        catMap.put("merchantNo", merchantNo);
        catMap.put("cashierType", cashType);
        catMap.put("payMethod", paytool);
        // The value is "LX-16400_B" when SPHostAppServiceProxy reports the LX-16400 switch
        // enabled, and "LX-16400_A" otherwise. The check runs on the caller's thread when the
        // event is built.
        catMap.put("tunnel", "LX-16400_" + (SPHostAppServiceProxy.getInstance().isTaiChiEnable("LX-16400") ? "B" : "A"));
        addEvent(context,SPEventConstants.SHOW_CASHIER, catMap, 1);
    }

    public static void waitCollectionRealName(Context context, String tunnel) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The tunnel string is stored as passed at level 3; waitCollectionConfirm below adds
        // nextstep and uses level 1.
        map.put("tunnel",tunnel);
        addEvent(context,SPEventConstants.TRANSFER_REAL_NAME, map, 3);
    }

    public static void waitCollectionConfirm(Context context, final String nextstep, final String tunnel) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("nextstep", nextstep);
        map.put("tunnel",tunnel);
        addEvent(context,SPEventConstants.TRANSFER_WAIT_COLLECTION_CONFIRM, map, 1);
    }

    public static void addPageEvent(Context context,final String type, String pageName, String source) {
        HashMap<String, String> map = new HashMap<String, String>();
        String eventId;
        // type must be non-null because equals is called on it. Matching is exact and
        // case-sensitive, so "wait" or any other value, such as "OTHER", falls through to
        // TRANSFER_AUTHENTICATION.
        if (type.equals("WAIT")) {
            eventId = SPEventConstants.TRANSFER_WAIT_COLLECTION;
        } else if (type.equals("CONFIRM")) {
            eventId = SPEventConstants.TRANSFER_CONFIRM_COLLECTION;
        } else if (type.equals("REFUND")) {
            eventId = SPEventConstants.TRANSFER_REFUND;
        } else {
            eventId = SPEventConstants.TRANSFER_AUTHENTICATION;
        }
        // page_name and source are written whichever id was chosen, and the level stays 3.
        map.put("page_name",pageName);
        map.put("source",source);
        addEvent(context,eventId, map, 3);
    }

    public static void transferAuthenticationAddCard(Context context,String source, String tunnel) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The add-card and real-name authentication events carry the same source and tunnel keys,
        // at level 3.
        map.put("source",source);
        map.put("tunnel",tunnel);
        addEvent(context,SPEventConstants.TRANSFER_AUTHENTICATION_ADDCARD, map, 3);
    }

    public static void transferAuthenticationRealname(Context context,String source, String tunnel) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("source",source);
        map.put("tunnel",tunnel);
        addEvent(context,SPEventConstants.TRANSFER_AUTHENTICATION_REALNAME, map, 3);
    }

    public static void confirmCollectionRefundDialog(Context context) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The refund dialog event uses level 4, the balance event level 3 and the refund choice
        // level 1.
        addEvent(context,SPEventConstants.TRANSFER_CONFIRM_COLLECTION_DIALOG, map, 4);
    }

    public static void confirmCollectionBalance(Context context) {
        HashMap<String, String> map = new HashMap<String, String>();
        addEvent(context,SPEventConstants.TRANSFER_CONFIRM_COLLECTION_BALANCE, map, 3);
    }

    public static void confirmCollectionRefund(Context context,String content, String buttonName) {
        HashMap<String, String> map = new HashMap<String, String>();
        // content and the tapped button name are stored verbatim.
        map.put("content",content);
        map.put("button_name",buttonName);
        addEvent(context,SPEventConstants.TRANSFER_CONFIRM_COLLECTION_REFUND, map, 1);
    }
}
