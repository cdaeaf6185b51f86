/*
 * Connects the app to an embedded wallet SDK. It fills the SDK's parameters from Configs and
 * stored preferences, opens the wallet home, and runs order payments. A payment starts from a JSON
 * extra: the code asks the backend for a pre-order, registers a pay-result callback for that
 * order, then hands the pre-order to the SDK. On a successful result the callback asks whether the
 * order can be shared, may open a pay-status screen over the event bus, and then closes or signals
 * the calling fragment. openWallet and the extra-based startPay both call initParams first.
 */
package com.wellera.lvzhou.wallet;

import android.app.Activity;
import android.util.Log;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseSupportFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.im.OrderPayStatusFragment;
import com.wellera.lvzhou.im.bean.OrderCanShareBean;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.MainActivity;
import com.wellera.lvzhou.util.SPUtils;
import com.velvilor.wallet.api.SPWalletApi;
import com.velvilor.wallet.common.walletsdk_common.bean.PreOrderRespone;
import com.velvilor.wallet.common.walletsdk_common.bean.WalletParams;
import com.velvilor.wallet.common.walletsdk_common.login.ApiEntrance.WalletApi;
import com.velvilor.wallet.pay.newpay.util.PayResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import com.wellera.lvzhou.eventbus.EventCode;

public class WalletManager {

    /**
     * initParams runs first, so the SDK holds the current user's credentials before the wallet is
     * entered with the string out.
     */
    public static void openWallet(Activity activity) {
        initParams(activity);
        WalletApi.getInstance().enterSDPWallet(activity, "out");
    }


    /**
     * The Me tab's wallet entry: the embedded wallet home, as openWallet.
     */
    public static void startPay(Activity activity) {
        openWallet(activity);
    }

    /**
     * Ends the wallet's own session when the user logs out of the app.
     */
    public static void logout() {
        SPWalletApi.logoutWallet();
    }

    /**
     * Builds wallet parameters from Configs and from the shared-preference keys userUhid, token
     * and userUnionId, then initialises the SDK. Any exception is printed and swallowed, so a
     * failed init does not stop the caller from going on to open the wallet.
     */
    public static void initParams(Activity activity) {

        try {
            WalletParams params = new WalletParams();
            params.appTheme = Configs.theme;
            params.environmentBranch = Configs.environment;
            params.appId = Configs.appId;
            params.uhid = SPUtils.getStrSharePre(activity, "userUhid");
            params.userToken = SPUtils.getStrSharePre(activity, "token");
            params.unionid = SPUtils.getStrSharePre(activity, "userUnionId");

            WalletApi.getInstance().init(activity, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the three-argument overload, this neither calls initParams nor registers a pay-result
     * callback before starting the SDK payment.
     */
    public static void startPay(Activity activity, PreOrderRespone rusponse) {
        WalletApi.getInstance().startSDPPay(activity, rusponse);
    }

    /**
     * Registers the SDK's pay-result callback for one order. The id is sent to queryOrderCanShare
     * only after the SDK reports success, and then the fragment is popped or an exit event is
     * posted.
     */
    public static void initPayCallback(BaseSupportFragment fragment, String id) {
        WalletApi.getInstance().initSDPPayCallBack(new PayResult() {
            @Override
            public void onPayResult(final String resp) {
                // 根据resp中mData的errCode判断是成功还是失败
                Log.d("pay", resp);
                try {
                    // The result is nested: resp is JSON whose mData field is itself a JSON
                    // string, e.g. {"mData":"{\"errCode\":0}"} takes the success branch. A missing
                    // mData yields an empty string, whose parse throws JSONException; that is
                    // caught below, so nothing is shown.
                    JSONObject jsonObject = new JSONObject(resp);
                    String mData = jsonObject.optString("mData");
                    JSONObject jsonObject1 = new JSONObject(mData);
                    // Any nonzero errCode counts as failure. A missing errCode reads as 0 and
                    // therefore as success.
                    if (jsonObject1.optInt("errCode") != 0) {
                        // On failure only the toast appears. The fragment stays open and no exit
                        // event is sent.
                        String errMsg = jsonObject1.optString("errMsg", "操作失败,请稍后重试");
                        ToastUtils.showShort(errMsg);
                    } else {
                        RxHttpUtils.createApi(GoodsApi.class).queryOrderCanShare(MyApplication.getAccessToken(),
                                id)
                                .compose(Transformer.switchSchedulers())
                                .subscribe(new DataObserver<OrderCanShareBean>() {
                                    @Override
                                    protected void onError(String errorMsg) {
                                        ToastUtils.showShort(StringUtils.isTrimEmpty(errorMsg)?"请求失败":errorMsg);
                                        // The same exit runs on error and on success: pop when
                                        // hosted in MainActivity, otherwise post EventCode.Z.
                                        if (fragment.getActivity() instanceof MainActivity) {
                                            fragment.pop();
                                        } else {
                                            EventBusUtil.sendEvent(new Event<>(EventCode.Z));
                                        }
                                    }

                                    @Override
                                    protected void onSuccess(OrderCanShareBean data) {
                                        // Only an isShare of 1, compared case-insensitively, opens
                                        // the pay-status screen. The map's isShare value is
                                        // therefore always 1 inside this block.
                                        if (StringUtils.equalsIgnoreCase("1",
                                                data.getIsShare())) {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("order_id", data.getId());
                                            map.put("param_id", data.getOrder_no());
                                            map.put("isShare", StringUtils.equalsIgnoreCase("1",
                                                    data.getIsShare()) ? 1 : 0);
                                            map.put("img", data.getImg());
                                            map.put("goods_id", data.getGoods_id());
                                            // The map is serialised to JSON for
                                            // OrderPayStatusFragment.newInstance. That fragment is
                                            // posted inside a StartBrotherEvent under EventCode.A.
                                            String json = GsonUtils.toJson(map);
                                            LogUtils.d("json: " + json);
                                            EventBusUtil.sendEvent(new Event<>(EventCode.A,
                                                    new StartBrotherEvent(OrderPayStatusFragment.newInstance(json))));
                                        }
                                        // Runs whether or not sharing was allowed, after any
                                        // EventCode.A post.
                                        if (fragment.getActivity() instanceof MainActivity) {
                                            fragment.pop();
                                        } else {
                                            EventBusUtil.sendEvent(new Event<>(EventCode.Z));
                                        }
                                    }
                                });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * A null extra or malformed JSON returns before any SDK or network call. type 1 reads param_id
     * as an integer live id and uses orderLivePreCheck. Any other type, including a missing one
     * read as 0, reads param_id as an order-id string and uses orderPreCheck.
     */
    public static void startPay(Activity activity, BaseSupportFragment fragment, String extra) {
        if (extra == null) {
            return;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(extra);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        initParams(activity);
        Integer type = jsonObject.optInt("type", 0);
        // Example: {"type":1,"param_id":42} sets id to 42 and leaves order_id empty.
        // {"param_id":"A7"} leaves id at -1 and sets order_id to A7.
        int id = -1;
        String order_id = "";
        if (type == 1) {
            id = jsonObject.optInt("param_id", -1);
        } else {
            order_id = jsonObject.optString("param_id", "");
        }
        if (type == 1) {
            // initPayCallback takes a string id, so the int is converted here. A missing param_id
            // is passed on as -1.
            final String liveIdStr = String.valueOf(id);
            RxHttpUtils.createApi(GoodsApi.class).orderLivePreCheck(MyApplication.getAccessToken(), Configs.TRADE_TYPE, id)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<PreOrderRespone>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // A failed pre-check shows only a toast. No callback is registered and
                            // the SDK is not started.
                            ToastUtils.showShort(StringUtils.isTrimEmpty(errorMsg) ? "请求失败" : errorMsg);
                        }

                        @Override
                        protected void onSuccess(PreOrderRespone data) {
                            data.setTradeType(Configs.TRADE_TYPE);
                            // The callback is registered before startSDPPay, so it is in place
                            // when this payment begins.
                            WalletManager.initPayCallback(fragment, liveIdStr);
                            WalletApi.getInstance().startSDPPay(activity, data);
                        }
                    });
        } else {
            // String.valueOf returns the same text for a String. An empty order_id, from a missing
            // param_id, is sent unchanged.
            final String paramIdStr = String.valueOf(order_id);
            RxHttpUtils.createApi(GoodsApi.class).orderPreCheck(MyApplication.getAccessToken(), Configs.TRADE_TYPE,
                    String.valueOf(order_id))
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<PreOrderRespone>() {
                        @Override
                        protected void onError(String errorMsg) {
                            ToastUtils.showShort(StringUtils.isTrimEmpty(errorMsg) ? "请求失败" : errorMsg);
                        }

                        @Override
                        protected void onSuccess(PreOrderRespone data) {
                            data.setTradeType(Configs.TRADE_TYPE);
                            WalletManager.initPayCallback(fragment, paramIdStr);
                            WalletApi.getInstance().startSDPPay(activity, data);
                        }
                    });
        }
    }
}
