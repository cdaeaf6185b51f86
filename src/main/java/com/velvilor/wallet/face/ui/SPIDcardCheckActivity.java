/*
 * Polls the server for the outcome of the liveness check named by the ticket in the launching
 * intent, and retries while the status is pending. Each request and reply is reported through
 * SPFaceLiveEventDot. A passed check returns code 0 to SPFaceLivenessEntryActivity through a
 * clear-top start. A failed, pending-too-long or erroring check opens SPIDcardCheckFailActivity.
 * The fields times and delayedTime carry the retry state across the chained requests.
 */
package com.velvilor.wallet.face.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.face.event.SPFaceLiveEventDot;
import com.velvilor.wallet.ksface.request.SPFaceLiveResultReq;
import com.velvilor.wallet.ksface.respone.SPLiveRespone;
import com.velvilor.wallet.face.utils.SPFaceliveHelper;

/**
 * 校验身份证并返回结果
 *
 */
public class SPIDcardCheckActivity extends SPBaseActivity {

    private String bioassayTicket;
    /**
     * Counts pending replies; it is set to -1 once the check has ended.
     */
    private int times = 0;
    /**
     * Grows by 2000 ms before each retry, so the first retry waits 3000 ms.
     */
    private int delayedTime = 1000;
    private boolean isWalletInner; //是否为钱包内部 人脸识别

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_idcard_check);
        setTitleContent(getString(R.string.wifipay_face));
        bioassayTicket = getIntent().getStringExtra("ticket");
        isWalletInner = getIntent().getBooleanExtra("is_wallet_inner_key", false);
        // The first request goes out at once; later ones are scheduled from the callback.
        requestService();
    }

    private void requestService() {
        SPFaceLiveEventDot.catQueryFaceAuth(SPIDcardCheckActivity.this, this.getClass().getSimpleName(),
                bioassayTicket, 1, isWalletInner);
        SPFaceLiveResultReq req = new SPFaceLiveResultReq();
        req.addParam("bioassayTicket", bioassayTicket);
        SPINetCall call = req.buildNetCall();
        call.sendAsync(new SPGenericNetCallback<SPLiveRespone>() {
            @Override
            public void onSuccess(SPLiveRespone liveRespone, Object tag) {
                SPFaceLiveEventDot.catQueryFaceAuthResult(SPIDcardCheckActivity.this, SPIDcardCheckActivity.this.getClass().getSimpleName(),
                        liveRespone.getErrorCode(), liveRespone.getErrorMessage(), bioassayTicket, 1, isWalletInner);
                // "ING" means the check is still pending and "SUCCESS" that it passed; any other
                // status, or none, is a failure.
                SPLiveRespone.ResultObject result = liveRespone.getResultObject();
                String status = result == null ? null : result.getBioassayAuthStatus();
                if ("ING".equals(status)) {
                    times++;
                    delayedTime += 2000;
                    // Example: pending replies push times to 1, 2 and 3, with delays of 3000, 5000
                    // and 7000 ms. A fourth pending reply makes times 4 and fails, so at most four
                    // requests are sent. After the check has ended (times -1), a late pending
                    // reply makes times 0 and also fails.
                    if (times <= 0 || times > 3) {
                        // This sends the result event a second time for the same reply.
                        SPFaceLiveEventDot.catQueryFaceAuthResult(SPIDcardCheckActivity.this, SPIDcardCheckActivity.this.getClass().getSimpleName(),
                                liveRespone.getErrorCode(), liveRespone.getErrorMessage(), bioassayTicket, 1, isWalletInner);
                        //跳转失败
                        showCheckFail();
                    } else {
                        // Sends the request again after the delay, without holding the main thread;
                        // its reply goes through this same callback logic.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                requestService();
                            }
                        }, delayedTime);
                    }
                } else if ("SUCCESS".equals(status)) {
                    // Marks the check as ended before reporting success to the entry screen, which
                    // forwards code 0 to the service callback.
                    times = -1;
                    Bundle bundle = new Bundle();
                    bundle.putInt("code", 0);
                    bundle.putString("message", "活体身份证校验成功");
                    SPFaceliveHelper.startActivityClearTop(SPIDcardCheckActivity.this, SPFaceLivenessEntryActivity.class, bundle);
                } else {
                    //跳转失败
                    showCheckFail();
                }

            }

            @Override
            public boolean onFail(SPError error, Object tag) {
                //失败跳转
                SPFaceLiveEventDot.catQueryFaceAuthResult(SPIDcardCheckActivity.this, SPIDcardCheckActivity.this.getClass().getSimpleName(),
                        error.getCode(), error.getMessage(), bioassayTicket, 1, isWalletInner);
                showCheckFail();
                return true;
            }
        });
    }

    /** Opens the failure page; times -1 marks the check as ended. */
    private void showCheckFail() {
        Intent intent = new Intent(this, SPIDcardCheckFailActivity.class);
        intent.putExtra("tips", getString(R.string.wifipay_check_card_fail));
        startActivity(intent);
        times = -1;
    }
}
