/*
 * Entry point of the liveness flow and the place where its outcome is delivered. The launching
 * intent carries an instance number used to fetch a SPLiveIdentityService from SPServiceHelper.
 * That service supplies the type, ticket and wallet-inner flag, and owns the callback that
 * receives the final code and message. Type 0 goes straight to the agreement page; type 1 first
 * queries the user's real-name data, runs an identity check when no certificate number is on file,
 * and then opens the agreement page with name and number. Later pages return here with a code and
 * message bundle, which onNewIntent forwards to the service callback.
 */
package com.velvilor.wallet.ksface.ui;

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
import com.velvilor.wallet.ksface.event.SPFaceLiveEventDot;
import com.velvilor.wallet.ksface.service.SPLiveIdentityService;

import java.util.Map;

public class SPFaceLivenessEntryActivity extends SPBaseServiceActivity {

    public static final String TAG = SPFaceLivenessEntryActivity.class.getSimpleName();

    /**
     * Holds the last successful profile query response; it is set only in checkRealName's
     * onSuccess.
     */
    private SPHomeCztInfoResp homeCztInfoResp;

    /**
     * Builds a launch intent from the application context; unlike startActivityForResult, it also
     * sets the KEY_SERVICE_NAME extra.
     */
    public static Intent getActivityIntent(int instance) {
        Intent intent = new Intent(SPContextProvider.getInstance().getApplication(), SPFaceLivenessEntryActivity.class);
        intent.putExtra("KEY_SERVICE_NAME", "SERVICE_KEY_LIVE_IDENTITY_SERVICE");
        intent.putExtra("KEY_SERVICE_INSTANCE", instance);
        return intent;
    }

    /**
     * Starts the entry page for a result with only the instance extra; if no service is found for
     * that instance, init starts nothing.
     */
    public static void startActivityForResult(Activity context,
                                              final int instance,
                                              final int requestCode) {
        Intent intent = new Intent(context, SPFaceLivenessEntryActivity.class);
        intent.putExtra("KEY_SERVICE_INSTANCE", instance);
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
        // -1 means no instance extra; then nothing is started and the page stays on its entry
        // layout.
        int instance = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        if (instance != -1) {
            final SPLiveIdentityService livenessService = (SPLiveIdentityService) SPServiceHelper
                    .getServiceInstance("SERVICE_KEY_LIVE_IDENTITY_SERVICE", instance);
            if (livenessService != null) {
                // Types other than 0 and 1 start nothing.
                if (livenessService.getType() == 0) {

                    // Type 0 skips the real-name query, so no name or certificate extras are
                    // added.
                    Intent intent = new Intent(this, SPAgreementActivity.class);
                    intent.putExtra("type_key", livenessService.getType());
                    intent.putExtra("ticket_key", livenessService.getBioassayTicket());
                    intent.putExtra("is_wallet_inner_key", livenessService.isWalletInner());
                    startActivity(intent);

                } else if (livenessService.getType() == 1) {
                    checkRealName();
                }
            }
        }
    }

    private void checkRealName() {
        // Looks the service up again from the intent's instance; it relies on init having found a
        // non-null service, since getType is called without a null check.
        final int instance = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        final SPLiveIdentityService livenessService = (SPLiveIdentityService) SPServiceHelper
                .getServiceInstance("SERVICE_KEY_LIVE_IDENTITY_SERVICE", instance);
        if (livenessService.getType() == 0) {
            toFaceLive(null, null);
        } else {
            // Type 1 path: queries profile info without payment tools to learn whether real-name
            // data exists.
            SPQueryInfoV3Req spRequest = new SPQueryInfoV3Req();
            spRequest.addParam("isNeedPaymentTool", "N");
            SPINetCall spiNetCall = spRequest.buildNetCall();
            spiNetCall.sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
                @Override
                public void onBefore(Object taskTag) {
                    super.onBefore(taskTag);
                    // The progress shown here is dismissed in onAfter, on success and on failure
                    // alike.
                    showPayProgress();
                }

                @Override
                public void onSuccess(SPHomeCztInfoResp response, Object taskTag) {
                    // A null or unsuccessful response leads to no further step; onFail does the
                    // same.
                    if (response != null && response.isSuccessful()) {
                        homeCztInfoResp = response;
                        /**
                         *  实名信息为空 调用实名接口
                         */
                        if (homeCztInfoResp.resultObject != null && TextUtils.isEmpty(homeCztInfoResp.resultObject.certNo)) {
                            // An empty certNo, whether null or empty, means no real-name data, so
                            // the step is logged and the outer identity check starts, tagged
                            // FaceLive.
                            SPFaceLiveEventDot.catFaceRealName(SPFaceLivenessEntryActivity.this,
                                    SPFaceLivenessEntryActivity.this.getClass().getSimpleName(), livenessService.getBioassayTicket(),
                                    livenessService.getType(), livenessService.isWalletInner());
                            final SPLiveIdentityService sppLivenessService = (SPLiveIdentityService) SPServiceHelper
                                    .getServiceInstance("SERVICE_KEY_LIVE_IDENTITY_SERVICE", instance);
                            SPUniqueBizServiceHelper.startIdentityCheckOuter(
                                    SPFaceLivenessEntryActivity.this,
                                    "FaceLive",
                                    new SPWalletInterface.SPIGenericResultCallback() {
                                        @Override
                                        public void onResponse(int code, String message, Map<String, Object> ext) {
                                            SPFaceLiveEventDot.catFaceRealNameResult(
                                                    SPFaceLivenessEntryActivity.this,
                                                    SPFaceLivenessEntryActivity.this.getClass().getSimpleName(), String.valueOf(code),
                                                    message, sppLivenessService.getBioassayTicket(), sppLivenessService.getType(),
                                                    sppLivenessService.isWalletInner());

                                            // Code 0 with an ext map counts as verified; the name
                                            // and certificate are read from ext_key_real_name and
                                            // ext_key_cert, and each is null when absent.
                                            if (code == 0 && ext != null) {
                                                final String trueName = ext.get("ext_key_real_name") != null ? ext.get("ext_key_real_name").toString() : null;
                                                final String certNo = ext.get("ext_key_cert") != null ? ext.get("ext_key_cert").toString() : null;
                                                /**
                                                 * 实名认证后进入活体检测页面
                                                 */
                                                toFaceLive(trueName, certNo);
                                            } else {// 实名未成功，按取消回调
                                                // Any other result reports directly to the service
                                                // callback and closes this page without reaching the
                                                // agreement page.
                                                sppLivenessService.getCallback().onResponse(
                                                        2, "取消", null);
                                                finish();
                                            }

                                        }
                                    });
                        } else {
                            if (homeCztInfoResp.resultObject != null) {
                                // A certificate number is already on file, so the stored name and
                                // number go straight to the agreement page.
                                toFaceLive(homeCztInfoResp.resultObject.trueName, homeCztInfoResp.resultObject.certNo);
                            } else {
                                // A null resultObject is only logged; no page is opened.
                                SPLog.v(TAG, "实名信息返回错误");
                            }
                        }
                    }
                }

                @Override
                public boolean onFail(SPError e, Object taskTag) {
                    // Failures take no action here beyond the progress dismissal in onAfter.
                    return false;
                }

                @Override
                public void onAfter(Object taskTag) {
                    super.onAfter(taskTag);
                    dismissProgress();
                }
            });
        }
    }


    /**
     * 跳转到活体检测页面
     */
    private void toFaceLive(String trueName, String certNo) {
        // Each extra is added only when it has a value: an empty name or number is left out, and
        // without a service the type, ticket and flag are left out too.
        int instance = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        final SPLiveIdentityService livenessService = (SPLiveIdentityService) SPServiceHelper
                .getServiceInstance("SERVICE_KEY_LIVE_IDENTITY_SERVICE", instance);
        Intent intent = new Intent(this, SPAgreementActivity.class);
        if (!TextUtils.isEmpty(trueName)) {
            intent.putExtra("name_key", trueName);
        }
        if (!TextUtils.isEmpty(certNo)) {
            intent.putExtra("cerNo_key", certNo);
        }
        if (livenessService != null) {
            intent.putExtra("type_key", livenessService.getType());
            intent.putExtra("ticket_key", livenessService.getBioassayTicket());
            intent.putExtra("is_wallet_inner_key", livenessService.isWalletInner());
        }
        startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent still returns the launching intent because setIntent is not called, so the
        // instance comes from the original launch while code and message come from the new intent.
        int instance = getIntent().getIntExtra("KEY_SERVICE_INSTANCE", -1);
        final SPLiveIdentityService livenessService = (SPLiveIdentityService) SPServiceHelper
                .getServiceInstance("SERVICE_KEY_LIVE_IDENTITY_SERVICE", instance);
        if (livenessService != null) {
            Bundle bundle = intent.getExtras();
            // Expects the new intent's extras to hold an Integer under code and a String under
            // message, as the result and ID-card pages put them; those pages send 0 for success
            // and 2 for cancel.
            final int code = (Integer) bundle.get("code");
            final String message = (String) bundle.get("message");
            livenessService.getCallback().onResponse(code, message, null);
        }
    }


}
