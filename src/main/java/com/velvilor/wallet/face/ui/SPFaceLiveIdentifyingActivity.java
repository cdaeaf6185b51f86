/*
 * Sends an info query as soon as it is created and blocks the back key while it is open. The title
 * bar is hidden and no layout is set. The query result goes to uploadSuccess or uploadFail.
 */
package com.velvilor.wallet.face.ui;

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
        setTitleBarVisibility(View.GONE);
        uploadFaceImage();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back returns true so the key is consumed; other keys return false without reaching
            // the base class.
            case KeyEvent.KEYCODE_BACK://监控/拦截/屏蔽返回键
                return true;
        }
        return false;
    }

    private void uploadFaceImage() {
        SPQueryInfoV3Req req = new SPQueryInfoV3Req();
        // The request carries only isNeedPaymentTool=N, and the response body is never read.
        req.addParam("isNeedPaymentTool", "N");
        SPINetCall netCall = req.buildNetCall();
        netCall.sendAsync(new SPGenericNetCallback<SPHomeCztInfoResp>() {
            @Override
            public void onBefore(Object tag) {
                super.onBefore(tag);
            }

            @Override
            public void onSuccess(SPHomeCztInfoResp response, Object tag) {
                // Any reply reaching onSuccess goes to uploadSuccess; its isSuccessful result is
                // not checked.
                uploadSuccess();
            }

            @Override
            public boolean onFail(SPError e, Object tag) {
                uploadFail();
                return false;
            }

            @Override
            public void onAfter(Object tag) {
                super.onAfter(tag);
            }
        });
    }

    /**
     * 上传成功
     */
    private void uploadSuccess() {
    }

    /**
     * 上传失败
     */
    private void uploadFail() {

    }

}
