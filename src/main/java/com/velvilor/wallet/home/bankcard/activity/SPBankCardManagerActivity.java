/*
 * Drives the bank-card list screen. Each time the activity starts, the manage entity loads the
 * list and calls back into handleQueryHpsCard with the response and the user's password and
 * real-name flags. Those flags, stored as fields, steer queryBindCardEntry: without real name, the
 * server is asked whether signing goes through an H5 page or the native bind-card process, while
 * with real name the native process starts at once. The H5 path fetches a token and opens the bind
 * page in a browser; the native path can chain into setting a pay password. The outcome of both
 * the routing request and the key request is logged as an analytics event.
 */
package com.velvilor.wallet.home.bankcard.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.other.SPContextProvider;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.api.SPBindCardParam;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bindcard.bean.BindCardResponse;
import com.velvilor.wallet.bindcard.business.SPPreBindCardManager;
import com.velvilor.wallet.bindcard.presenter.SPBankManageEntity;
import com.velvilor.wallet.bindcard.utils.SPBindCardEventDot;
import com.velvilor.wallet.bizbase.bean.SPCashierType;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.hybrid.util.SPWebUtil;
import com.velvilor.wallet.bizbase.other.SPHostAppInfoHelper;
import com.velvilor.wallet.bizbase.other.SPServerUrlManager;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.home.advert.SPAdvertHelper;
import com.velvilor.wallet.home.advert.widget.SPAdvertImageListener;
import com.velvilor.wallet.home.bankcard.request.SPBindCardKeyReq;
import com.velvilor.wallet.home.bankcard.request.SPRouteH5BindCardReq;
import com.velvilor.wallet.home.bankcard.response.SPBindCardEntryResp;
import com.velvilor.wallet.home.bankcard.response.SPBindCardH5KeyResp;
import com.velvilor.wallet.home.bean.SPAdvertDetail;
import com.velvilor.wallet.pay.pay.service.SPSetPasswordService;
import com.velvilor.wallet.user.response.SPQueryHpsCardResp;

import java.util.HashMap;
import java.util.Map;

public class SPBankCardManagerActivity extends SPBaseActivity {
    private SPBankManageEntity mManageEntity;
    /**
     * Both flags stay false until handleQueryHpsCard runs, so an earlier add-card tap takes the
     * routing request path and binds with "bindcard_no_verify".
     */
    private boolean isSetPwd, isRealName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_bank_list);
        setTitleContent(getString(R.string.wifipay_bank_card));
        mManageEntity = new SPBankManageEntity(this);
        mManageEntity.initView();
        // An advert that loads for the bottom position is passed to the entity to render under the
        // list.
        SPAdvertHelper advertHelper = new SPAdvertHelper(this, new SPAdvertImageListener() {
            @Override
            public void onLoadSuccess(String positionId, SPAdvertDetail advertDetail) {
                mManageEntity.notifyAdvert(advertDetail);
            }
        });
        advertHelper.handleAdvert(SPAdvertHelper.ADVERT_BANKCARD_LIST_BOTTOM_ID);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart refreshes the list every time the screen becomes visible again, for
        // example after returning from the bind flow.
        doRequest();
    }

    private void doRequest() {
        try {
            // Any exception during loading clears the adapter and notifies the entity, leaving an
            // empty list on screen instead of propagating the error.
            mManageEntity.onStart();
        } catch (Exception e) {
            mManageEntity.setAdapter(null);
            mManageEntity.notifyChange();
        }

    }

    /**
     * Callback from the entity after the list query. The flags are stored first so later add-card
     * taps use them, and a null response is replaced by an empty response object before it is
     * logged and handed to setAdapter.
     */
    public void handleQueryHpsCard(SPQueryHpsCardResp response, boolean isSetPwd, boolean isRealName) {
        this.isSetPwd = isSetPwd;
        this.isRealName = isRealName;
        dismissProgress();
        if (response == null) {
            response = new SPQueryHpsCardResp();
        }
        SPLog.d("tang", "银行卡列表" + response.resultObject.toString());
        mManageEntity.setAdapter(response);
    }

    public void queryBindCardEntry() {
        // Records an analytics dot for the add-card entry before the real-name branch is taken.
        SPBindCardEventDot.catAddDot(this, getClass().getSimpleName(), SPBindCardEventDot.getBindCardSource(SPHostAppInfoHelper.getTokenAppId(), "bindcard", "5.0.3", null));
        if (!isRealName) {
            SPRouteH5BindCardReq spRouteH5BindCardReq = new SPRouteH5BindCardReq();
            spRouteH5BindCardReq.addParam("reqTime", String.valueOf(System.currentTimeMillis()));
            SPINetCall netCall = spRouteH5BindCardReq.buildNetCall();
            netCall.sendAsync(new SPGenericNetCallback<SPBindCardEntryResp>() {
                @Override
                public void onBefore(Object tag) {
                    super.onBefore(tag);
                    showPayProgress();
                }

                @Override
                public void onSuccess(SPBindCardEntryResp response, Object tag) {
                    HashMap<String, String> map = getHashMap(response.resultCode, response.resultMessage, response.resultObject);
                    SPAnalyUtils.addEvent(SPContextProvider.getInstance().getApplication(), "routeH5Sign", map, 3);
                    // Only a successful reply that carries a result object moves on: signWay "H5"
                    // goes to the key request, and any other value goes to the native flow. A
                    // failed or empty reply stops after the analytics event.
                    if (response.isSuccessful()) {
                        if (response.resultObject != null) {
                            if (TextUtils.equals("H5", response.resultObject.signWay)) {
                                requestBindCardKey();
                            } else {
                                addBankCard();
                            }
                        }
                    }

                }

                @Override
                public boolean onFail(SPError error, Object tag) {
                    HashMap<String, String> map = getHashMap(error.getCode(), error.getMessage(), null);
                    SPAnalyUtils.addEvent(SPContextProvider.getInstance().getApplication(), "routeH5Sign", map, 3);
                    // A failed routing request falls back to the pre-bind-card check with the
                    // bind-card cashier type.
                    new SPPreBindCardManager(SPBankCardManagerActivity.this).check(null, SPCashierType.BINDCARD.getType(), false);
                    return true;
                }

                @Override
                public void onAfter(Object tag) {
                    super.onAfter(tag);
                    dismissProgress();
                }
            });
        } else {
            addBankCard();
        }
    }

    private void addBankCard() {
        SPBindCardParam spBindCardParam = new SPBindCardParam();
        // A user who already has a password is asked to verify during binding; a user without one
        // skips verification and, on success, is sent on to set a password below.
        spBindCardParam.setBindcardVerify(isSetPwd ? "bindcard_need_verify" : "bindcard_no_verify");
        spBindCardParam.setBindCardScene("bindcard");
        spBindCardParam.setBizCode("sign");
        SPUniqueBizServiceHelper.startBindCardProcess(SPBankCardManagerActivity.this, spBindCardParam, new SPWalletInterface.SPIGenericResultCallback() {
            @Override
            public void onResponse(int code, String message, Map<String, Object> ext) {
                // Only code 0 is acted on; any other code ends the flow without feedback.
                if (code == 0) {
                    if(isSetPwd){
                        toast(getResources().getString(R.string.wifipay_bindcard_success));
                    } else {
                        if(ext != null){
                            // The bind result arrives in ext under this key. The password request
                            // number from its sign response starts the inner password-setting
                            // flow, whose success and error callbacks do nothing here.
                            Object object = ext.get("KEY_CALLBACK_DATA");
                            if(object instanceof BindCardResponse){
                                BindCardResponse bindCardResponse = (BindCardResponse) object;
                                SPSetPasswordService spSetPassWordService = new SPSetPasswordService();
                                spSetPassWordService.setRequestNo(bindCardResponse.getBindCardDoSignResp().resultObject.setPayPwdRequestNo);
                                spSetPassWordService.startSetPassWordInner(SPBankCardManagerActivity.this, new SPSetPasswordService.SPISetPassWordResultCallback() {
                                    @Override
                                    public void onSuccess(Object result) {}

                                    @Override
                                    public void onError(SPError error) {}
                                });
                            }
                        }
                    }
                }
            }
        }, false);
    }

    private void requestBindCardKey() {
        SPBindCardKeyReq bindCardKeyReq = new SPBindCardKeyReq();
        bindCardKeyReq.addParam("bindCardSource", SPCashierType.BINDCARD.getType());
        bindCardKeyReq.addParam("channel", "app_h5");
        SPINetCall netCall = bindCardKeyReq.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPBindCardH5KeyResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
                showPayProgress();
            }

            @Override
            public void onSuccess(SPBindCardH5KeyResp response, Object tag) {
                HashMap<String, String> map = new HashMap<>();
                map.put("resultCode", response.resultCode);
                map.put("resultMessage", response.resultMessage);
                SPAnalyUtils.addEvent(SPContextProvider.getInstance().getApplication(), "getH5RequestNo", map, 3);
                if (response.isSuccessful()) {
                    if (response.resultObject != null) {
                        // The bind page URL is the server's "BindCard" base URL with the token
                        // number appended as the requestTokenNo query parameter.
                        String url = SPServerUrlManager.getInstance().getServerUrl("BindCard") + "?requestTokenNo=" + response.resultObject.requestTokenNo;
                        SPWebUtil.startBrowser(SPBankCardManagerActivity.this, url);
                    }
                }
            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                HashMap<String, String> map = new HashMap<>();
                map.put("resultCode", error.getCode());
                map.put("resultMessage", error.getMessage());
                SPAnalyUtils.addEvent(SPContextProvider.getInstance().getApplication(), "getH5RequestNo", map, 3);
                // Same fallback as a failed routing request: the pre-bind-card check takes over
                // with the bind-card cashier type.
                new SPPreBindCardManager(SPBankCardManagerActivity.this).check(null, SPCashierType.BINDCARD.getType(), false);
                return false;
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
                dismissProgress();
            }
        });
    }

    /**
     * Builds the routeH5Sign event payload. signWay falls back to "NATIVE" when there is no result
     * object or its signWay is empty, so every failure, which passes null, is logged as NATIVE.
     */
    private HashMap<String, String> getHashMap(String resultCode, String resultMessage, SPBindCardEntryResp.ResultObject resultObject) {
        HashMap<String, String> map = new HashMap<>();
        map.put("resultCode", resultCode);
        map.put("resultMessage", resultMessage);
        map.put("signWay", resultObject != null && !TextUtils.isEmpty(resultObject.signWay) ? resultObject.signWay : "NATIVE");
        return map;
    }
}
