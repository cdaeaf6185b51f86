/*
 * Hosts the forgotten-password flow by adding three fragments (card, verify and SMS) to their own
 * containers, each fed the same intent extras. The title defaults to a string resource and is
 * replaced by the title in the "retrive_param" extra when one is present. Leaving by back or by
 * the title's left button asks for confirmation first; confirming sets a result code and finishes.
 */
package com.velvilor.wallet.user.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.framework.widget.SPAlertDialog;
import com.velvilor.wallet.pay.business.SPpayConstants;
import com.velvilor.wallet.user.bean.SPRetrievePwdParams;
import com.velvilor.wallet.user.fragment.SPRetrievePPCardFragment;
import com.velvilor.wallet.user.fragment.SPRetrievePPVerifyFragment;
import com.velvilor.wallet.user.fragment.SPRetrieviePPSmsFragment;

public class SPRetrievePPActivity extends SPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent(getResources().getString(R.string.wifipay_setting_text_forget_password));
        // The extra may be missing or have an empty title; either way the default title stays.
        SPRetrievePwdParams params = (SPRetrievePwdParams) getIntent().getSerializableExtra("retrive_param");
        if (params != null && !TextUtils.isEmpty(params.title)) {
            setTitleContent(params.title);
        }
        // All three fragments get the same extras bundle, so each reads whatever it needs from the
        // caller's intent.
        addFragment(R.id.wifipay_fragment_pp_old, SPRetrievePPCardFragment.class, getIntent().getExtras());
        addFragment(R.id.wifipay_fragment_pp_new, SPRetrievePPVerifyFragment.class, getIntent().getExtras());
        addFragment(R.id.wifipay_fragment_pp_sms, SPRetrieviePPSmsFragment.class, getIntent().getExtras());
    }

    @Override
    public boolean onTitleLeftClick() {
        retrievePPBackHint();
        return true;
    }

    @Override
    public void onBackPressed() {
        retrievePPBackHint();
    }

    /**
     * Does nothing; the confirm handler calls it before setting the result.
     */
    public void onBackClick() {

    }

    private void retrievePPBackHint() {
        alert("", getString(R.string.wifipay_give_up_retrieve_pp),
                getString(R.string.wifipay_common_yes),
                new SPAlertDialog.onPositiveListener() {

                    @Override
                    public void onPositive() {
                        onBackClick();
                        // The result code is REQUEST_CODE_RESET_PASSWORD rather than RESULT_OK, so
                        // the caller must check for that value.
                        setResult(SPpayConstants.REQUEST_CODE_RESET_PASSWORD);
                        finish();
                    }
                }, getString(R.string.wifipay_common_no), null, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
