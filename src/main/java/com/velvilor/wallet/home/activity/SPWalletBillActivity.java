package com.velvilor.wallet.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.velvilor.core.other.SPContextProvider;
import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;

/**
 * The wallet's bill (WP_WALLETBILL), opened by SPWalletApi.startBill and the home grid's bill entry.
 */
public class SPWalletBillActivity extends SPBaseActivity {

    public static Intent getActivityIntent() {
        Intent intent = new Intent("com.openpay.action.WP_WALLETBILL");
        intent.setPackage(SPContextProvider.getInstance().getApplication().getPackageName());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        setTitleContent(getString(R.string.wifipay_bill_title));
    }
}
