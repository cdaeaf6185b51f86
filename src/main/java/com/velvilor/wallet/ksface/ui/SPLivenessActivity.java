package com.velvilor.wallet.ksface.ui;

import android.os.Bundle;

import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

/**
 * The face capture of the licensed liveness SDK ("type_key", "ticket_key"), opened only after the
 * SDK's licence was granted. The SDK's camera detector is not in this build: the screen says so
 * and closes.
 */
public class SPLivenessActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toast("人脸识别不可用");
        finish();
    }
}
