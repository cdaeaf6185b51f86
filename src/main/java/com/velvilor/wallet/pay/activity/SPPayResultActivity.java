/*
 * Shows the payment-result screen by adding SPPayDetailsResultFragment under the fragment id that
 * the caller's SPPayResultParams selects, and passes the intent extras on to it. On back it
 * reports the outcome to the merchant callback.
 */
package com.velvilor.wallet.pay.activity;

import android.os.Bundle;
import android.view.View;

import com.velvilor.wallet.R;
import com.velvilor.wallet.bizbase.bean.SPPayResultParams;
import com.velvilor.wallet.bizbase.ui.SPBaseActivity;
import com.velvilor.wallet.pay.fragment.SPPayDetailsResultFragment;
import com.velvilor.wallet.pay.pay.util.SPSDKPayResultCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付结果页面
 */
public class SPPayResultActivity extends SPBaseActivity {
    /**
     * Read again in onBackPressed, where only wifipay_fragment_fail produces the failure code.
     */
    int fragmentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContent("");
        setTitleLeftVisibility(View.GONE);
        setTitleLeftClose();
        // With extras present, the id comes from the "payResult" params. With no intent or no
        // extras, the default id is used.
        if (getIntent() != null && getIntent().getExtras() != null) {
            SPPayResultParams params = (SPPayResultParams) getIntent().getExtras().getSerializable("payResult");
            if (params != null) {
                fragmentId = params.getFragment_id();
            }
        } else {
            fragmentId = R.id.wifipay_fragment_default;
        }
        addFragment(fragmentId, SPPayDetailsResultFragment.class, getIntent().getExtras());
    }

    @Override
    public void onBackPressed() {
        // The activity is finished first. The merchant callback then reports, with callback number
        // 0038, code -2 for a failed result and code 0 for any other.
        super.onBackPressed();
        Map<String, String> mRsp = new HashMap<>();
        mRsp.put("callback_number", "0038");
        if (fragmentId == R.id.wifipay_fragment_fail) {
            SPSDKPayResultCallBack.payCallBack(this, -2, "支付失败", mRsp);
        } else {
            SPSDKPayResultCallBack.payCallBack(this, 0, "商户支付成功", mRsp);
        }
    }
}
