/*
 * Shows the outcome of uploading face-liveness data and decides where the flow goes next. onCreate
 * copies the capture results and ticket from the launching intent into fields and binds the views.
 * It then sends one of two requests chosen by the type extra. Type 0 posts a liveness check and,
 * on success, returns code 0 to the entry page; type 1 posts a liveness-plus-comparison check and,
 * on success, hands the ticket to the ID-card polling page. Both requests log a start event and a
 * result event, and a non-network failure switches the screen to a failure state whose retry
 * button restarts at the agreement page.
 */
package com.velvilor.wallet.ksface.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.net.SPNetHelper;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPSinglyTextView;
import com.velvilor.wallet.ksface.event.SPFaceLiveEventDot;
import com.velvilor.wallet.ksface.request.SPFaceLiveAndAuthReq;
import com.velvilor.wallet.ksface.request.SPFaceLiveReq;
import com.velvilor.wallet.ksface.service.SPFaceliveHelper;

public class SPFaceLiveIdentifyResultActivity extends SPBaseActivity {

    private Button btn_try_again;

    private TextView tv_status;
    private TextView tv_identifying;
    private SPSinglyTextView spSinglyTextView;
    private ImageView iv_status;

    /**
     * Selects the request in onCreate: 0 for liveness only, 1 for liveness with comparison; it
     * defaults to -1 when the extra is missing, and then no request is sent.
     */
    private int mType;
    /**
     * Capture results passed in by the launcher; delta, image_best and images_env are sent under
     * the faceid keys in both requests.
     */
    private String delta;
    private String bioassayTicket;
    private String image_best;
    private String images_action1;
    private String images_env;
    /**
     * Passed unchanged to each event log call and to the ID-card check page.
     */
    private boolean isWalletInner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_identify_result);
        setTitleBarVisibility(View.GONE);
        mType = this.getIntent().getIntExtra("type_key", -1);
        delta = this.getIntent().getStringExtra("delta");
        bioassayTicket = this.getIntent().getStringExtra("ticket");
        image_best = this.getIntent().getStringExtra("image_best");
        images_action1 = this.getIntent().getStringExtra("images_action1");
        images_env = this.getIntent().getStringExtra("images_env");
        isWalletInner = this.getIntent().getBooleanExtra("is_wallet_inner_key", false);
        // Views must be bound before the request starts, because both callbacks update them.
        initView();

        /**
         * 活体检测 人脸识别 上传
         */
        if (mType == 0) {
            liveFace();
        } else if (mType == 1) {
            liveAndAuth();
        }

    }

    private void initView() {
        iv_status = (ImageView) findViewById(R.id.iv_status);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_identifying = (TextView) findViewById(R.id.tv_identifying);
        spSinglyTextView = (SPSinglyTextView) findViewById(R.id.tv_identifying_ti);
        btn_try_again = (Button) findViewById(R.id.btn_try_again);
        btn_try_again.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // After tracking the click, restarts the flow at the agreement page with no extras
                // bundle.
                SPAutoTrackApi.trackViewOnClick(v);
                // 再次活体检测
                SPFaceliveHelper.startActivityClearTop(SPFaceLiveIdentifyResultActivity.this, SPAgreementActivity.class, null);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back reports code 2 with the cancel message to the entry page, whose onNewIntent
            // passes both to the service callback.
            Bundle bundle = new Bundle();
            bundle.putInt("code", 2);
            bundle.putString("message", "取消");
            SPFaceliveHelper.startActivityClearTop(this, SPFaceLivenessEntryActivity.class, bundle);
        }

        return false;
    }

    /**
     * 活体检测和人脸比对 处理
     */
    private void liveAndAuth() {
        // Logs the start of the comparison request with type 1; the matching result log is written
        // in both onSuccess and onFail.
        SPFaceLiveEventDot.catBioassayAuthentication(this, this.getClass().getSimpleName(), bioassayTicket,
                1, isWalletInner);
        // Same parameters as liveFace; only the request class and the response type differ.
        SPFaceLiveAndAuthReq spRequest = new SPFaceLiveAndAuthReq();
        spRequest.addParam("bioassayTicket", bioassayTicket);
        spRequest.addParam("discernType", "SDK_FACEID");
        spRequest.addParam("faceidImageBest", image_best);
        spRequest.addParam("faceidDelta", delta);
        spRequest.addParam("faceidImageEnv", images_env);
        spRequest.addParam("_", String.valueOf(System.currentTimeMillis()));

        SPINetCall spiNetCall = spRequest.buildNetCall();
        spiNetCall.sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onBefore(Object taskTag) {
                super.onBefore(taskTag);
            }

            @Override
            public void onSuccess(SPHomeCztInfoResp response, Object taskTag) {
                // Reaching onSuccess is taken as a pass; resultCode and resultMessage are only
                // logged before moving on.
                SPFaceLiveEventDot.catBioassayAuthenticationResult(SPFaceLiveIdentifyResultActivity.this,
                        SPFaceLiveIdentifyResultActivity.this.getClass().getSimpleName(), response.resultCode,
                        response.resultMessage, bioassayTicket, 1, isWalletInner);

                handleAuthSuccess();
            }

            @Override
            public boolean onFail(SPError e, Object taskTag) {
                SPFaceLiveEventDot
                        .catBioassayAuthenticationResult(SPFaceLiveIdentifyResultActivity.this, SPFaceLiveIdentifyResultActivity.this.getClass().getSimpleName(),
                                e.getCode(), e.getMessage(), bioassayTicket, 1,
                                isWalletInner);

                // Errors in the general network list return without calling fail, so the
                // identifying texts stay up and no retry button appears; any other error shows the
                // failure state.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode())) {
                    return false;
                }
                fail();
                return false;
            }

            @Override
            public void onAfter(Object taskTag) {
                super.onAfter(taskTag);
            }
        });
    }

    /**
     * 活体检测和人脸比对 处理回调
     */
    private void handleAuthSuccess() {
        // Switches the screen to the success state, then opens the ID-card check page and finishes
        // this one so it is removed from the back stack.
        iv_status.setImageDrawable(getResources().getDrawable(R.drawable.wifipay_face_live_success));
        tv_status.setVisibility(View.VISIBLE);
        tv_status.setText(R.string.wifipay_face_live_success);
        tv_identifying.setVisibility(View.GONE);
        spSinglyTextView.setVisibility(View.GONE);
        // SPIDcardCheckActivity reads these under the same keys, ticket and is_wallet_inner_key.
        Intent it = new Intent(this, SPIDcardCheckActivity.class);
        it.putExtra("ticket", bioassayTicket);
        it.putExtra("is_wallet_inner_key", isWalletInner);
        startActivity(it);
        finish();
    }

    private void fail() {
        // Failure state: error image and fail text, both progress texts hidden and the retry
        // button shown; its click handler was set in initView.
        iv_status.setImageDrawable(getResources().getDrawable(R.drawable.wifipay_check_idcard_fail));
        tv_status.setText(R.string.wifipay_face_live_fail);
        tv_identifying.setVisibility(View.GONE);
        spSinglyTextView.setVisibility(View.GONE);
        btn_try_again.setVisibility(View.VISIBLE);
    }

    /**
     * 人脸识别
     */
    private void liveFace() {
        // Logs with type 0 to match this liveness-only path.
        SPFaceLiveEventDot.catBioassayDiscern(this, this.getClass().getSimpleName(), bioassayTicket,
                0, isWalletInner);
        SPFaceLiveReq spRequest = new SPFaceLiveReq();
        spRequest.addParam("bioassayTicket", bioassayTicket);
        spRequest.addParam("discernType", "SDK_FACEID");
        spRequest.addParam("faceidImageBest", image_best);
        spRequest.addParam("faceidDelta", delta);
        spRequest.addParam("faceidImageEnv", images_env);
        spRequest.addParam("_", String.valueOf(System.currentTimeMillis()));

        SPINetCall spiNetCall = spRequest.buildNetCall();
        spiNetCall.sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onBefore(Object taskTag) {
                super.onBefore(taskTag);
            }

            @Override
            public void onSuccess(SPBaseNetResponse response, Object taskTag) {
                SPFaceLiveEventDot.catBioassayDiscernResult(SPFaceLiveIdentifyResultActivity.this,
                        SPFaceLiveIdentifyResultActivity.this.getClass().getSimpleName(), response.resultCode, response.resultMessage,
                        bioassayTicket, 0, isWalletInner);
                // As with the comparison path, reaching onSuccess is enough; the result code is
                // only logged.
                handleFaceLiveSuccess();
            }

            @Override
            public boolean onFail(SPError e, Object taskTag) {
                SPFaceLiveEventDot
                        .catBioassayDiscernResult(SPFaceLiveIdentifyResultActivity.this, SPFaceLiveIdentifyResultActivity.this.getClass().getSimpleName(),
                                e.getCode(), e.getMessage(), bioassayTicket, 0,
                                isWalletInner);

                // Same split as the comparison path: general network errors leave the screen
                // unchanged, others call fail.
                if (SPNetHelper.getGeneralNetErrorCodeList().contains(e.getCode())) {
                    return false;
                }
                fail();
                return false;
            }

            @Override
            public void onAfter(Object taskTag) {
                super.onAfter(taskTag);
            }
        });
    }

    /**
     * 人脸识别后处理的逻辑
     */
    private void handleFaceLiveSuccess() {
        // Shows success, then reports back to the entry page instead of continuing to an ID-card
        // check.
        iv_status.setImageDrawable(getResources().getDrawable(R.drawable.wifipay_face_live_success));
        tv_status.setVisibility(View.VISIBLE);
        tv_status.setText(R.string.wifipay_face_live_success);
        tv_identifying.setVisibility(View.GONE);
        spSinglyTextView.setVisibility(View.GONE);
        /**
         * 人脸识别成功后返回入口页
         */
        Bundle bundle = new Bundle();
        // Code 0 with a success message goes to the entry page, which forwards both to the service
        // callback in onNewIntent.
        bundle.putInt("code", 0);
        bundle.putString("message", "活体校验成功");
        SPFaceliveHelper.startActivityClearTop(this, SPFaceLivenessEntryActivity.class, bundle);
    }
}
