/*
 * Receives a payment result through intent extras, reading the retcode, retmsg and data values
 * each time the activity is created or handed a new intent; with no intent or no extras it returns
 * at once.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import me.jessyan.autosize.internal.CustomAdapt;

public class PayResultActivity extends AppCompatActivity implements CustomAdapt {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPayResult();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        getPayResult();
    }

    private void getPayResult() {
        if(getIntent() == null || getIntent().getExtras() == null){
            return;
        }
        int retcode = (int) getIntent().getExtras().get("retcode");
        String retmsg = (String) getIntent().getExtras().get("retmsg");
        String data = (String) getIntent().getExtras().get("data");
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }
}
