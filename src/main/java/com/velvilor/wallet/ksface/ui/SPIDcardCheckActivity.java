/*
 * Polls the server for the combined liveness and ID-card result of a ticket and routes to success
 * or failure. requestService logs a query event, sends the ticket and reads the bioassay auth
 * status. ING schedules another query after a growing delay, SUCCESS returns code 0 to the entry
 * page, and any other status or a request failure opens the failure page. The times and
 * delayedTime fields carry state across these repeated calls.
 */
package com.velvilor.wallet.ksface.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.ksface.event.SPFaceLiveEventDot;
import com.velvilor.wallet.face.ui.SPIDcardCheckFailActivity;
import com.velvilor.wallet.ksface.request.SPFaceLiveResultReq;
import com.velvilor.wallet.ksface.respone.SPLiveRespone;
import com.velvilor.wallet.ksface.service.SPFaceliveHelper;

public class SPIDcardCheckActivity extends SPBaseActivity {

    private String bioassayTicket;
    /**
     * Count of ING answers seen so far.
     */
    private int times = 0;
    /**
     * Delay before the next query; each ING adds 2000 before posting, so the waits run 3000, 5000
     * and 7000 ms.
     */
    private int delayedTime = 1000;
    private boolean isWalletInner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_activity_idcard_check);
        setTitleContent(getString(R.string.wifipay_face));
        // Filled by the result page from its bioassayTicket.
        bioassayTicket = getIntent().getStringExtra("ticket");
        isWalletInner = getIntent().getBooleanExtra("is_wallet_inner_key", false);
        requestService();

    }

    private void requestService() {
        SPFaceLiveEventDot.catQueryFaceAuth(this, SPIDcardCheckActivity.this.getClass().getSimpleName(), bioassayTicket,
                1, isWalletInner);
        SPFaceLiveResultReq lReq = new SPFaceLiveResultReq();
        lReq.addParam("bioassayTicket", bioassayTicket);
        SPINetCall lCall = lReq.buildNetCall();
        lCall.sendAsync(new SPGenericNetCallback<SPLiveRespone>() {

            @Override
            public void onSuccess(SPLiveRespone lRespone, Object taskTag) {
                SPFaceLiveEventDot.catQueryFaceAuthResult(SPIDcardCheckActivity.this,
                        SPIDcardCheckActivity.this.getClass().getSimpleName(), lRespone.getErrorCode(), lRespone.getErrorMessage(),
                        bioassayTicket, 1, isWalletInner);
                // A missing resultObject gives a null status, which falls through to the failure
                // branch.
                SPLiveRespone.ResultObject lResult = lRespone.getResultObject();
                String lStatus = lResult == null ? null : lResult.getBioassayAuthStatus();
                if ("ING".equals(lStatus)) {
                    // 认证处理中，延时后重新查询，最多三次，之后跳转失败
                    times++;
                    delayedTime += 2000;
                    // Trace: the first ING gives times 1 and a 3000 ms wait, the second 2 and
                    // 5000, the third 3 and 7000; the fourth ING makes times 4 and fails, so at
                    // most four queries are sent.
                    if (times > 0 && times <= 3) {
                        // The Handler binds to the looper of the thread running this callback, and
                        // the runnable re-enters requestService, which logs a new start event each
                        // time.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                requestService();
                            }
                        }, delayedTime);
                    } else {
                        showCheckFail();
                    }


                } else if ("SUCCESS".equals(lStatus)) {
                    // 成功跳转
                    times = -1;
                    Bundle bundle = new Bundle();
                    bundle.putInt("code", 0);
                    bundle.putString("message", "活体身份证校验成功");
                    // Code 0 with the success message goes to the entry page, which forwards both
                    // from onNewIntent to the service callback.
                    SPFaceliveHelper.startActivityClearTop(SPIDcardCheckActivity.this, SPFaceLivenessEntryActivity.class, bundle);
                } else {
                    // 未通过或无结果，跳转失败
                    showCheckFail();
                }

            }

            @Override
            public boolean onFail(SPError MKError, Object taskTag) {
                SPFaceLiveEventDot.catQueryFaceAuthResult(SPIDcardCheckActivity.this,
                        SPIDcardCheckActivity.this.getClass().getSimpleName(), MKError.getCode(), MKError.getMessage(), bioassayTicket,
                        1, isWalletInner);
                showCheckFail();
                return true;
            }

        });
    }

    /** Opens the failure page; times -1 marks the check as ended. */
    private void showCheckFail() {
        // The failure page shows the card-check failure text passed as tips.
        Intent intent = new Intent(this, SPIDcardCheckFailActivity.class);
        intent.putExtra("tips", getString(R.string.wifipay_check_card_fail));
        startActivity(intent);
        times = -1;
    }
}
