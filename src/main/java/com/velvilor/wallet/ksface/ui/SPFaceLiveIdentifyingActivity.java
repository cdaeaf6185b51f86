/*
 * Sends a profile query with isNeedPaymentTool set to N as soon as the page is created and routes
 * the outcome to uploadSuccess or uploadFail. No layout is set here; only the title bar is hidden.
 */
package com.velvilor.wallet.ksface.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.velvilor.core.appertizers.SPError;
import com.velvilor.core.net.SPGenericNetCallback;
import com.velvilor.core.net.SPINetCall;
import com.velvilor.wallet.bizbase.request.SPQueryInfoV3Req;
import com.velvilor.wallet.bizbase.response.SPHomeCztInfoResp;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

public class SPFaceLiveIdentifyingActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitleBarVisibility(View.GONE);
        uploadFaceImage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for the back key marks it handled, so back presses are consumed on this
        // page; other keys return false and are left unhandled.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    private void uploadFaceImage() {
        SPQueryInfoV3Req spRequest = new SPQueryInfoV3Req();
        spRequest.addParam("isNeedPaymentTool", "N");
        SPINetCall spiNetCall = spRequest.buildNetCall();
        spiNetCall.sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onBefore(Object taskTag) {
                super.onBefore(taskTag);
            }

            @Override
            public void onSuccess(SPHomeCztInfoResp response, Object taskTag) {
                uploadSuccess();
            }

            @Override
            public boolean onFail(SPError e, Object taskTag) {
                // Every failure goes to uploadFail; no error codes are filtered out here.
                uploadFail();
                return false;
            }

            @Override
            public void onAfter(Object taskTag) {
                super.onAfter(taskTag);
            }
        });
    }

    private void uploadFail() {

    }

    private void uploadSuccess() {

    }
}
