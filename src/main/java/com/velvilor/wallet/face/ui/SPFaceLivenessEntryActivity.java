/*
 * Starts the face-verification flow for a SPLiveIdentityService found by its instance key, and
 * later receives that flow's result. On creation it either opens SPAgreementActivity at once (type
 * 0) or first queries the user's real-name data (type 1). When that query finds no certificate
 * number on record, it runs the outer identity check before passing name and number on. Later
 * screens come back here through a clear-top start that carries code and message extras, and
 * onNewIntent hands those to the service's callback.
 */
package com.velvilor.wallet.face.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.appertizers.SPLog;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.R;
import com.velvilor.wallet.api.SPWalletInterface;
import com.velvilor.wallet.bizbase.helper.SPUniqueBizServiceHelper;
import com.velvilor.wallet.bizbase.moduleservices.SPServiceHelper;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseServiceActivity;
import com.velvilor.wallet.face.event.SPFaceLiveEventDot;
import com.velvilor.wallet.face.service.SPLiveIdentityService;

import java.util.Map;

/**
 * 人脸识别入口的Activity
 *
 */
public class SPFaceLivenessEntryActivity extends SPBaseServiceActivity {
    public static final String TAG = SPFaceLivenessEntryActivity.class.getSimpleName();

    private SPHomeCztInfoResp homeCztInfoResp;

    public static Intent getActivityIntent(int instanceKey) {
        // Built from the application context, so a caller without an activity can get it; the two
        // extras name the live-identity service and its instance.
        Intent intent = new Intent(SPContextProvider.getInstance().getApplication(), SPFaceLivenessEntryActivity.class);
        intent.putExtra("KEY_SERVICE_NAME", "SERVICE_KEY_LIVE_IDENTITY_SERVICE");
        intent.putExtra("KEY_SERVICE_INSTANCE", instanceKey);
        return intent;
    }

    public static void startActivityForResult(Activity context, int instanceKey, int requestCode) {
        // Only the instance key is added here, and init reads nothing else from the intent.
        Intent intent = new Intent(context, SPFaceLivenessEntryActivity.class);
        intent.putExtra("KEY_SERVICE_INSTANCE", instanceKey);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarVisibility(View.GONE);
        setContentView(R.layout.wifipay_pay_entry);
        init();
    }

    private void init() {
        // -1 means no instance was passed; nothing is started then and this activity stays open.
        int instanceKey = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        if (instanceKey != -1) {
            SPLiveIdentityService identityCheckOuterService = (SPLiveIdentityService)
                    SPServiceHelper.getServiceInstance("SERVICE_KEY_LIVE_IDENTITY_SERVICE", instanceKey);
            // A null service also leaves the flow unstarted, and types other than 0 and 1 do
            // nothing.
            if (identityCheckOuterService != null) {
                //人脸识别-类别0--内部入口
                if (identityCheckOuterService.getType() == 0) {
                    // Type 0 skips the real-name query and sends type, ticket and wallet-inner
                    // flag straight to the agreement page.
                    Intent intent = new Intent(this, SPAgreementActivity.class);
                    intent.putExtra("type_key", identityCheckOuterService.getType());
                    intent.putExtra("ticket_key", identityCheckOuterService.getBioassayTicket());
                    intent.putExtra("is_wallet_inner_key", identityCheckOuterService.isWalletInner());
                    startActivity(intent);
                } else if (identityCheckOuterService.getType() == 1) {
                    //人脸识别-类别1--先判断实名
                    checkRealName();
                }
            }
        }

    }

    /**
     * 判断是否实名
     */
    private void checkRealName() {
        // The service is looked up again by the same key instead of being passed in from init.
        int instanceKey = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        final SPLiveIdentityService identityCheckOuterService = (SPLiveIdentityService)
                SPServiceHelper.getServiceInstance("SERVICE_KEY_LIVE_IDENTITY_SERVICE", instanceKey);
        if (identityCheckOuterService.getType() == 0) {
            // init only calls this method for type 1, so this branch is not taken from there.
            toFaceLive(null, null);
        } else {
            SPQueryInfoV3Req homeCallReq = new SPQueryInfoV3Req();
            // Asks for the account's real-name data without payment tools; onBefore shows progress
            // and onAfter hides it.
            homeCallReq.addParam("isNeedPaymentTool", "N");
            SPINetCall call = homeCallReq.buildNetCall();
            call.sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
                @Override
                public void onBefore(Object tag) {
                    super.onBefore(tag);
                    showPayProgress();
                }

                @Override
                public void onSuccess(SPHomeCztInfoResp response, Object tag) {
                    // A null or unsuccessful response ends the flow silently: no page is opened
                    // and the service callback is not called.
                    if (response == null || !response.isSuccessful()) return;
                    homeCztInfoResp = response;
                    // An empty certNo is taken as not yet real-named. A null resultObject skips
                    // this branch and is only logged below.
                    if (homeCztInfoResp.resultObject != null && TextUtils.isEmpty(homeCztInfoResp.resultObject.certNo)) {
                        SPFaceLiveEventDot.catFaceRealName(SPFaceLivenessEntryActivity.this, SPFaceLivenessEntryActivity.this.getClass().getSimpleName(),
                                identityCheckOuterService.getBioassayTicket(), identityCheckOuterService.getType(),
                                identityCheckOuterService.isWalletInner());
                        final SPLiveIdentityService identityCheckOuterService1 = (SPLiveIdentityService)
                                SPServiceHelper.getServiceInstance("SERVICE_KEY_LIVE_IDENTITY_SERVICE", instanceKey);
                        // The outer identity check runs under the name FaceLive, and its result
                        // decides whether liveness goes on.
                        SPUniqueBizServiceHelper.startIdentityCheckOuter(SPFaceLivenessEntryActivity.this, "FaceLive",
                                new SPWalletInterface.SPIGenericResultCallback() {
                                    @Override
                                    public void onResponse(int resultCode, String message, Map<String, Object> extra) {
                                        SPFaceLiveEventDot.catFaceRealNameResult(SPFaceLivenessEntryActivity.this,
                                                SPFaceLivenessEntryActivity.this.getClass().getSimpleName(), String.valueOf(resultCode), message,
                                                identityCheckOuterService1.getBioassayTicket(), identityCheckOuterService1.getType(),
                                                identityCheckOuterService1.isWalletInner());
                                        // Success needs both result code 0 and an extras map. A
                                        // name or cert missing from the map becomes null, and
                                        // toFaceLive then leaves it out of the intent.
                                        if (resultCode == 0 && extra != null) {
                                            String name = extra.get("ext_key_real_name") == null ? null :
                                                    extra.get("ext_key_real_name").toString();
                                            String cert = extra.get("ext_key_cert") == null ? null :
                                                    extra.get("ext_key_cert").toString();
                                            toFaceLive(name, cert);
                                        } else {
                                            // Any other outcome reports code 2 with the cancel
                                            // message to the service caller and closes this entry
                                            // screen.
                                            identityCheckOuterService1.getCallback().onResponse(2, "取消", null);
                                            finish();
                                        }
                                    }
                                });
                    } else {
                        if (homeCztInfoResp.resultObject != null) {
                            // Already real-named: the server's trueName and certNo are passed on
                            // directly.
                            toFaceLive(homeCztInfoResp.resultObject.trueName, homeCztInfoResp.resultObject.certNo);
                        } else {
                            SPLog.v(TAG, "实名信息返回错误");
                        }
                    }
                }

                @Override
                public boolean onFail(SPError error, Object tag) {
                    // No page is opened when the request fails; the false result is left to
                    // SPGenericNetCallback to act on.
                    return false;
                }

                @Override
                public void onAfter(Object tag) {
                    super.onAfter(tag);
                    dismissProgress();
                }
            });
        }

    }

    /**
     * 跳转协议页面，进入活体检测流程
     *
     * @param name    名字
     * @param cerNo  身份证号码
     */
    private void toFaceLive(String name, String cerNo) {
        int instanceKey = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        SPLiveIdentityService identityCheckOuterService = (SPLiveIdentityService)
                SPServiceHelper.getServiceInstance("SERVICE_KEY_LIVE_IDENTITY_SERVICE", instanceKey);
        Intent intent = new Intent(this, SPAgreementActivity.class);
        // A null or empty name or number is left out of the intent rather than put as an empty
        // extra.
        if (!TextUtils.isEmpty(name)) {
            intent.putExtra("name_key", name);
        }
        if (!TextUtils.isEmpty(cerNo)) {
            intent.putExtra("cerNo_key", cerNo);
        }
        // Without a service, the agreement page gets no type or ticket extras.
        if (identityCheckOuterService != null) {
            intent.putExtra("type_key", identityCheckOuterService.getType());
            intent.putExtra("ticket_key", identityCheckOuterService.getBioassayTicket());
        }
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent still returns the intent that first started this
        // activity. The instance key therefore comes from the original launch, while code and
        // message come from the new intent.
        int instanceKey = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        SPLiveIdentityService identityCheckOuterService = (SPLiveIdentityService)
                SPServiceHelper.getServiceInstance("SERVICE_KEY_LIVE_IDENTITY_SERVICE", instanceKey);
        if (identityCheckOuterService != null) {
            Bundle bundle = intent.getExtras();
            // Each caller shown puts code as an int and message as a string: code 0 from the
            // ID-card check on success, code 2 on cancel.
            int code = (Integer) bundle.get("code");
            String msg = (String) bundle.get("message");
            identityCheckOuterService.getCallback().onResponse(code, msg, null);
        }
    }
}
