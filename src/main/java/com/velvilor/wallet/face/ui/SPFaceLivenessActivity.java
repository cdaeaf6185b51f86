/*
 * Runs the liveness capture on top of the base detection screen. Verification starts as soon as
 * the detector reports that it is ready. A passed capture sends its verification package to the
 * identify-result screen, and a failed capture opens the failure page. The type, ticket and
 * wallet-inner flag read at creation are copied unchanged into the result screen's intent.
 * Cancelling with the back key or the title button returns to SPFaceLivenessEntryActivity with
 * code 2, which its onNewIntent passes to the service callback.
 */
package com.velvilor.wallet.face.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.oliveapp.face.livenessdetectorsdk.livenessdetector.datatype.LivenessDetectionFrames;
import com.velvilor.core.appertizers.SPLog;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.face.utils.SPFaceliveHelper;

/**
 * 初始化人脸识别界面
 *
 */
public class SPFaceLivenessActivity extends SPLivenessDetectionMainActivity {
    public static final String TAG = SPFaceLivenessActivity.class.getSimpleName();

    private SPHomeCztInfoResp homeCztInfoResp;
    private int mCheckType;
    private String mTicket;
    private boolean isInnerWallet; //是否为钱包内部 人脸识别

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras fall back to -1, null and false; these values are only copied onward and
        // are not checked here.
        mCheckType = getIntent().getIntExtra("type_key", -1);
        mTicket = getIntent().getStringExtra("ticket_key");
        isInnerWallet = getIntent().getBooleanExtra("is_wallet_inner_key", false);
    }

    @Override
    public void onInitializeSucc() {
        super.onInitializeSucc();
        // Verification begins automatically, so the user takes no action once the detector is
        // ready.
        super.startVerification();
    }

    @Override
    public void onInitializeFail(Throwable t) {
        super.onInitializeFail(t);
        SPLog.d("无法初始化活体检测...");
    }

    @Override
    public void onLivenessSuccess(LivenessDetectionFrames frames) {
        super.onLivenessSuccess(frames);
        SPLog.d("活体检测成功");
        try {
            // Blocks the thread that delivered this callback for three seconds before the result
            // screen is opened.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, SPFaceLiveIdentifyResultActivity.class);
        intent.putExtra("type_key", mCheckType);
        // The result screen gets the SDK's verification package under the key data and the ticket
        // under ticket, not ticket_key.
        intent.putExtra("data", frames.verificationPackage);
        intent.putExtra("ticket", mTicket);
        intent.putExtra("is_wallet_inner_key", isInnerWallet);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLivenessFail(int errorType, LivenessDetectionFrames frames) {
        super.onLivenessFail(errorType, frames);
        SPLog.d("活体检测失败");
        try {
            // Waits five seconds. Unlike the success path, this activity is not finished, so it
            // stays below the failure page.
            Thread.sleep(5000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, SPIDcardCheckFailActivity.class);
        intent.putExtra("tips", getString(R.string.wifipay_check_live_fail));
        startActivity(intent);
    }

    @Override
    public boolean onTitleLeftClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", 2);
        bundle.putString("message", "取消");
        SPFaceliveHelper.startActivityClearTop(this, SPFaceLivenessEntryActivity.class, bundle);
        return super.onTitleLeftClick();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Bundle bundle = new Bundle();
            bundle.putInt("code", 2);
            bundle.putString("message", "取消");
            SPFaceliveHelper.startActivityClearTop(this, SPFaceLivenessEntryActivity.class, bundle);
        }
        // The back key is still passed to the base class, so its own handling runs after the
        // cancel result is sent.
        return super.onKeyDown(keyCode, event);
    }
}
