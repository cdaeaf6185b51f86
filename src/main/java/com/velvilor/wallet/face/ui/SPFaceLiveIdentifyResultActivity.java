/*
 * Uploads the captured face image for a server check and shows the outcome. onCreate reads the
 * check type, image bytes, ticket and wallet flag from the intent and picks the request: type 0
 * sends a liveness check, type 1 a liveness-plus-identity check, and any other type sends nothing.
 * Both requests base64-encode the image and log one event before sending and another with the
 * result code and message. Success on type 0 returns code 0 to SPFaceLivenessEntryActivity,
 * success on type 1 moves on to SPIDcardCheckActivity, and any failure shows the failed state with
 * a retry button back to SPAgreementActivity.
 */
package com.velvilor.wallet.face.ui;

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
import com.velvilor.core.util.SPCryptoUtil;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.face.event.SPFaceLiveEventDot;
import com.velvilor.wallet.ksface.request.SPFaceLiveAndAuthReq;
import com.velvilor.wallet.ksface.request.SPFaceLiveReq;
import com.velvilor.wallet.face.utils.SPFaceliveHelper;
import com.velvilor.wallet.framework.widget.SPSinglyTextView;

public class SPFaceLiveIdentifyResultActivity extends SPBaseActivity {
    private ImageView iv_status;
    private TextView tv_status;
    private TextView tv_identifying;
    private SPSinglyTextView spSinglyTextView;
    private byte[] mImageSource;
    private int mType;
    private Button btn_try_again;
    private String bioassayTicket;
    private boolean isWalletInner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_identify_result);
        setTitleBarVisibility(View.GONE);
        mType = getIntent().getIntExtra("type_key", -1);
        mImageSource = getIntent().getByteArrayExtra("data");
        bioassayTicket = getIntent().getStringExtra("ticket");
        isWalletInner=getIntent().getBooleanExtra("is_wallet_inner_key",false);
        initView();
        // With type -1, the default when no type extra came, no request is sent and no result view
        // is changed.
        if (mType == 0) {//活体
            liveFace();
        } else if (mType == 1) {//活体认证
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
                SPAutoTrackApi.trackViewOnClick(v);
                // Try again returns to the agreement screen through startActivityClearTop with no
                // bundle of extras.
                SPFaceliveHelper.startActivityClearTop(SPFaceLiveIdentifyResultActivity.this, SPAgreementActivity.class,null);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends cancel code 2 to the entry screen. The method returns false for every key
        // without calling super, so the base class never handles a key here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle=new Bundle();
            bundle.putInt("code",2);
            bundle.putString("message","取消");
            SPFaceliveHelper.startActivityClearTop(SPFaceLiveIdentifyResultActivity.this, SPFaceLivenessEntryActivity.class,bundle);
        }
        return false;
    }


    private void liveAndAuth() {
        // 活体认证
        SPFaceLiveEventDot.catBioassayAuthentication(this,getClass().getSimpleName(),bioassayTicket,1,isWalletInner);
        SPFaceLiveAndAuthReq req = new SPFaceLiveAndAuthReq();
        req.addParam("bioassayTicket", bioassayTicket);
        // The raw bytes from the "data" extra go in base64; discernType is always "SDK".
        req.addParam("imagePackage", SPCryptoUtil.base64Encode(mImageSource));
        req.addParam("_", String.valueOf(System.currentTimeMillis()));
        req.addParam("discernType", "SDK");
        SPINetCall netCall = req.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
            }

            @Override
            public void onSuccess(SPHomeCztInfoResp response, Object tag) {
                // The result is logged before branching, so every server reply is recorded,
                // successful or not.
                SPFaceLiveEventDot.catBioassayAuthenticationResult(SPFaceLiveIdentifyResultActivity.this,SPFaceLiveIdentifyResultActivity.this.getClass().getSimpleName(),response.resultCode,response.resultMessage,bioassayTicket,1,isWalletInner);
                if (response.isSuccessful()) {
                    handleAuthSuccess();
                } else {
                    fail();
                }
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                // Transport or parse failures log the SPError's code and message instead of a
                // server result, then show the same failure state.
                SPFaceLiveEventDot.catBioassayAuthenticationResult(SPFaceLiveIdentifyResultActivity.this,SPFaceLiveIdentifyResultActivity.this.getClass().getSimpleName(),e.getCode(),e.getMessage(),bioassayTicket,1,isWalletInner);
                fail();
                return false;
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
            }
        });
    }

    private void liveFace() {
        // 活体校验
        SPFaceLiveEventDot.catBioassayDiscern(this,getClass().getSimpleName(),bioassayTicket,0,isWalletInner);
        // Same parameters as liveAndAuth but a different request class, and the reply is read only
        // as a base response.
        SPFaceLiveReq req = new SPFaceLiveReq();
        req.addParam("bioassayTicket", bioassayTicket);
        req.addParam("imagePackage", SPCryptoUtil.base64Encode(mImageSource));
        req.addParam("_", String.valueOf(System.currentTimeMillis()));
        req.addParam("discernType", "SDK");
        SPINetCall netCall = req.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPBaseNetResponse>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
            }

            @Override
            public void onSuccess(SPBaseNetResponse response, Object tag) {
                SPFaceLiveEventDot.catBioassayDiscernResult(SPFaceLiveIdentifyResultActivity.this,SPFaceLiveIdentifyResultActivity.this.getClass().getSimpleName(),response.resultCode,response.resultMessage,bioassayTicket,0,isWalletInner);
                if (response.isSuccessful()) {
                    handleFaceLiveSuccess();
                } else {
                    fail();
                }

            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                SPFaceLiveEventDot.catBioassayDiscernResult(SPFaceLiveIdentifyResultActivity.this,SPFaceLiveIdentifyResultActivity.this.getClass().getSimpleName(),e.getCode(),e.getMessage(),bioassayTicket,0,isWalletInner);
                fail();
                return false;
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
            }
        });
    }





    private void handleAuthSuccess() {
        iv_status.setImageDrawable(getResources().getDrawable(R.drawable.wifipay_face_live_success));
        tv_status.setVisibility(View.VISIBLE);
        tv_status.setText(R.string.wifipay_face_live_success);
        tv_identifying.setVisibility(View.GONE);
        spSinglyTextView.setVisibility(View.GONE);
        // The ticket and wallet flag go on to the ID card check, and finish() removes this screen
        // so going back from there does not land on this result.
        Intent intent=new Intent(SPFaceLiveIdentifyResultActivity.this, SPIDcardCheckActivity.class);
        intent.putExtra("ticket", bioassayTicket);
        intent.putExtra("is_wallet_inner_key",isWalletInner);
        startActivity(intent);
        finish();
    }

    /**
     * Shared by unsuccessful replies and transport failures: swaps in the failure image and text,
     * hides the progress views and shows the retry button.
     */
    private void fail() {
        iv_status.setImageDrawable(getResources().getDrawable(R.drawable.wifipay_check_idcard_fail));
        tv_status.setText(R.string.wifipay_face_live_fail);
        tv_identifying.setVisibility(View.GONE);
        spSinglyTextView.setVisibility(View.GONE);
        btn_try_again.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike handleAuthSuccess, this screen is not finished here; it returns to the entry screen
     * through startActivityClearTop with code 0 and a success message.
     */
    private void handleFaceLiveSuccess() {
        iv_status.setImageDrawable(getResources().getDrawable(R.drawable.wifipay_face_live_success));
        tv_status.setVisibility(View.VISIBLE);
        tv_status.setText(R.string.wifipay_face_live_success);
        tv_identifying.setVisibility(View.GONE);
        spSinglyTextView.setVisibility(View.GONE);
        Bundle bundle=new Bundle();
        bundle.putInt("code",0);
        bundle.putString("message","活体校验成功");
        SPFaceliveHelper.startActivityClearTop(SPFaceLiveIdentifyResultActivity.this, SPFaceLivenessEntryActivity.class,bundle);

    }




}
