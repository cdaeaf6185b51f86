package com.velvilor.wallet.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

/**
 * The wallet's balance (WP_REMAIN), opened by SPWalletApi.startRemain and the home grid's balance entry.
 */
public class SPRemainActivity extends SPBaseActivity {

    public static Intent getActivityIntent() {
        Intent intent = new Intent("com.openpay.action.WP_REMAIN");
        intent.setPackage(SPContextProvider.getInstance().getApplication().getPackageName());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        setTitleContent(getString(R.string.wifipay_remain_title));
    }
}
