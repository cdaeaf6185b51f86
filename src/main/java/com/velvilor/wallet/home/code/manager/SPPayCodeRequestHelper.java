/*
 * Sends the pay-code network requests for the wallet home screen. Each static method fills a
 * request object with string parameters, tags it with one of the constants below, builds an
 * SPINetCall and sends it asynchronously. Every reply goes to the caller's SPRequestCallBack
 * through onSuccess or onError along with the tag, so one callback can serve several requests and
 * branch on the tag. No state is shared between calls besides the constants. Only getBatchPayCode
 * touches the UI, wrapping its request in the activity's progress indicator.
 */
package com.velvilor.wallet.home.code.manager;

import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.home.code.iface.SPRequestCallBack;
import com.velvilor.wallet.home.code.request.SPBatchPayCodeReq;
import com.velvilor.wallet.home.code.request.SPCodeKnowReq;
import com.velvilor.wallet.home.code.request.SPQueryCodeStatusReq;
import com.velvilor.wallet.home.code.request.SPShowPayCodeReq;
import com.velvilor.wallet.home.code.request.SPUpdateStatusReq;
import com.velvilor.wallet.home.code.response.SPBatchPayCodeResp;
import com.velvilor.wallet.home.code.response.SPPayCodeAuthResp;
import com.velvilor.wallet.home.code.response.SPPayCodeShowResp;
import com.velvilor.wallet.home.code.response.SPPayCodeStatusResp;
import com.velvilor.wallet.pay.bean.SPQueryPayToolBean;

public class SPPayCodeRequestHelper {

    // 查询付款码相关

    public static final String QUERY_INFO = "QUERY_INFO";
    /**
     * Tags set on each request and handed back as the tag argument of the callback. For example,
     * updateCodeStatus uses CODE_STATUS, while payCodeStateQuery uses QUERY_CODE_STATUS.
     */
    public static final String SHOW_CODE = "SHOW_CODE";
    public static final String CODE_STATUS = "CODE_STATUS";
    public static final String QUERY_CODE_STATUS = "QUERY_CODE_STATUS";
    public static final String BATCH_CODE = "BATCH_CODE";
    public static final String AUTH = "AUTH";
    public static final String IKNOW = "IKNOW";

    /***
     * 批量获取付款码
     * @param activity
     * @param coordinate
     * @param callBack
     */
    public static void getBatchPayCode(final SPBaseActivity activity, String coordinate, final SPRequestCallBack callBack) {
        SPBatchPayCodeReq net = new SPBatchPayCodeReq();
        net.addParam("coordinate", coordinate);
        net.setTag(BATCH_CODE);
        // Parameters and tag are set before the call is built. sendAsync does not wait for the
        // reply, and results arrive later through the anonymous callback.
        SPINetCall call = net.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPBatchPayCodeResp>() {

            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                // The activity is held by this callback until the request ends. onBefore opens its
                // progress indicator and onAfter closes it again.
                activity.showPayProgress();
            }

            @Override
            public void onSuccess(SPBatchPayCodeResp response, Object tag) {
                callBack.onSuccess(response, tag);
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                callBack.onError(error, tag);
                // Returns false, as paycodeKnow does, while the other methods return true. What
                // this flag changes is decided inside SPGenericNetCallback.
                return false;
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                activity.dismissProgress();
            }
        });
    }

    /***
     * 查询用户信息
     * @param callBack
     */
    public static void getUserStatus(boolean isFromPayEntry, final SPRequestCallBack callBack) {
        SPQueryInfoV3Req net = new SPQueryInfoV3Req();
        // The pay-entry path asks for payment tools (isNeedPaymentTool=Y) and scopes the query to
        // a merchant and the PQR_CODE business code.
        if (isFromPayEntry) { //付款码信息
            // A null or empty stored merchant number falls back to "10000". For example, if
            // SPQueryPayToolBean holds "", merchantNo is sent as "10000"; otherwise the stored
            // value is sent unchanged. The getter is read twice from the singleton.
            net.addParam("merchantNo", TextUtils.isEmpty(SPQueryPayToolBean.getInstance().getMerchantNo()) ? "10000" : SPQueryPayToolBean.getInstance().getMerchantNo());
            net.addParam("bizCode", "PQR_CODE");//扫码付 付款码
            net.addParam("isNeedPaymentTool", "Y");
        } else { //首页付款码信息
            // The home-screen path sends only isNeedPaymentTool=N, without merchantNo or bizCode.
            net.addParam("isNeedPaymentTool", "N");
        }
        net.setTag(QUERY_INFO);
        SPINetCall call = net.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onSuccess(SPHomeCztInfoResp response, Object tag) {
                callBack.onSuccess(response, tag);
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                callBack.onError(error, tag);
                return true;
            }
        });
    }

    /***
     * 更新状态
     * @param password
     * @param status
     * @param callBack
     */
    public static void updateCodeStatus(String password, String status, final SPRequestCallBack callBack) {
        SPUpdateStatusReq net = new SPUpdateStatusReq();
        // The password and the target status are both sent as plain request parameters. No null or
        // empty check is made here.
        net.addParam("password", password);
        net.addParam("status", status);
        net.setTag(CODE_STATUS);
        SPINetCall call = net.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPPayCodeStatusResp>() {

            @Override
            public void onSuccess(SPPayCodeStatusResp response, Object tag) {
                callBack.onSuccess(response, tag);
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                callBack.onError(error, tag);
                return true;
            }
        });
    }

    /***
     * 显示付款码并持续展示
     * @param batchNo
     * @param coordinate
     * @param payCode
     * @param callBack
     */
    public static void showPayCode(String batchNo, String coordinate, String payCode, final SPRequestCallBack callBack) {
        SPShowPayCodeReq net = new SPShowPayCodeReq();
        // batchNo, coordinate and payCode are added without checks, so null values reach addParam
        // as given.
        net.addParam("batchNo", batchNo);
        net.addParam("coordinate", coordinate);
        net.addParam("payCode", payCode);
        net.setTag(SHOW_CODE);
        SPINetCall call = net.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPPayCodeShowResp>() {

            @Override
            public void onSuccess(SPPayCodeShowResp response, Object tag) {
                callBack.onSuccess(response, tag);
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                callBack.onError(error, tag);
                return true;
            }
        });
    }

    /***
     * 付款码状态查询
     * @param authCode
     * @param callBack
     */
    public static void payCodeStateQuery(String authCode, final SPRequestCallBack callBack) {
        SPQueryCodeStatusReq net = new SPQueryCodeStatusReq();
        // Only authCode is sent. The reply is parsed as SPPayCodeAuthResp under the
        // QUERY_CODE_STATUS tag.
        net.addParam("authCode", authCode);
        net.setTag(QUERY_CODE_STATUS);
        SPINetCall call = net.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPPayCodeAuthResp>() {

            @Override
            public void onSuccess(SPPayCodeAuthResp response, Object tag) {
                callBack.onSuccess(response, tag);
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                callBack.onError(error, tag);
                return true;
            }
        });
    }


    /***
     * 关闭弹窗时，通知服务器已读
     * @param callBack
     */
    public static void paycodeKnow(final SPRequestCallBack callBack) {
        SPCodeKnowReq net = new SPCodeKnowReq();
        // The acknowledgement carries no parameters, so the tag alone lets the callback recognise
        // the reply.
        net.setTag(IKNOW);
        SPINetCall call = net.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPPayCodeStatusResp>() {
            @Override
            public void onSuccess(SPPayCodeStatusResp response, Object tag) {
                callBack.onSuccess(response, tag);
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                callBack.onError(error, tag);
                return false;
            }
        });

    }
}
