package com.velvilor.wallet.user.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.user.fragment.SPRetrievePPVerifyFragment;
import com.wellera.lvzhou.R;

/**
 * The new pay password's first entry again, after the repeat page was refused ("result" = the
 * request number, "set_pwd_fail_message" = why).
 */
public class SPResetPPActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getString(R.string.wifipay_set_pp_verify));
        addFragment(R.id.wifipay_fragment_pp_new, SPRetrievePPVerifyFragment.class, getIntent().getExtras());
        String message = getIntent().getStringExtra("set_pwd_fail_message");
        if (!TextUtils.isEmpty(message)) {
            alert(message);
        }
    }
}
