/*
 * Starts the home page's asynchronous network requests and forwards their results to an
 * SPRequestCallBack. The requests are the maintenance config check, the user-info query and the
 * red-point config. Each request is tagged with one of the constants below. Results arrive later,
 * on whatever thread the network layer uses.
 */
package com.velvilor.wallet.home.manager;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.wallet.bizbase.request.SPQueryConfigReq;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeConfigResp;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.home.advert.util.SPAdvertCache;
import com.velvilor.wallet.home.code.iface.SPRequestCallBack;
import com.velvilor.wallet.home.config.SPBizMainConstants;
import com.velvilor.wallet.home.request.SPRedPointConfigReq;
import com.velvilor.wallet.home.response.SPRedPointConfigResp;

public class SPHomeRequestHelper {
    /**
     * Each constant is set as the tag of one kind of request.
     */
    public final static String HOME_CONFIG = "HOME_CONFIG";
    public final static String SP_QUERY_INFO = "SP_QUERY_INFO";
    public final static String SP_REDPOINT_CONFIG = "SP_REDPOINT_CONFIG";

    /*判断是否需要进入维护模式*/
    public static void requestMaintain(String version, final SPRequestCallBack callBack) {
        SPQueryConfigReq req = new SPQueryConfigReq();
        // The caller's version is sent as the "v" parameter. Both success and failure are passed
        // on to callBack.
        req.addParam("v", version);
        req.setTag(HOME_CONFIG);
        SPINetCall netCall = req.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPHomeConfigResp>() {
            @Override
            public void onSuccess(SPHomeConfigResp spBaseNetResponse, Object object) {
                callBack.onSuccess(spBaseNetResponse, object);
            }

            @Override
            public boolean onFail(SPError error, Object object) {
                callBack.onError(error, object);
                return true;
            }
        });
    }

    /*获取用户信息，红点配置每个自然日请求一次*/
    public static void getUserInfo(final SPRequestCallBack callBack) {
        // The red-point request goes out only when its natural-day cache has expired. It runs
        // alongside the user-info request, so callBack can receive both responses, of different
        // types, in either order.
        if (SPAdvertCache.isNaturalDayCacheExpire(SPBizMainConstants.REDPOINT_CLIKE_TIME)) {
            getRedPointConfig(callBack);
        }
        SPQueryInfoV3Req req = new SPQueryInfoV3Req();
        req.setTag(SP_QUERY_INFO);
        // The user-info request is sent with fixed parameters: payment tools requested, a default
        // business code and a fixed merchant number.
        req.addParam("isNeedPaymentTool", "Y");
        req.addParam("bizCode", "DEFAULT_PAY");
        req.addParam("merchantNo", "10000");
        SPINetCall netCall = req.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onSuccess(SPHomeCztInfoResp spBaseNetResponse, Object object) {
                callBack.onSuccess(spBaseNetResponse, object);
            }

            @Override
            public boolean onFail(SPError error, Object object) {
                // A failure here is never passed to callBack. The caller hears only about success.
                return false;
            }
        });
    }

    /*获取红点信息*/
    public static void getRedPointConfig(final SPRequestCallBack callBack) {
        // The request has no parameters. Success and failure both go to the same callBack as the
        // caller's other requests.
        SPRedPointConfigReq req = new SPRedPointConfigReq();
        req.setTag(SP_REDPOINT_CONFIG);
        SPINetCall netCall = req.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPRedPointConfigResp>() {

            @Override
            public void onSuccess(SPRedPointConfigResp spBaseNetResponse, Object object) {
                callBack.onSuccess(spBaseNetResponse, object);
            }

            @Override
            public boolean onFail(SPError error, Object object) {
                callBack.onError(error, object);
                return true;
            }
        });
    }
}
