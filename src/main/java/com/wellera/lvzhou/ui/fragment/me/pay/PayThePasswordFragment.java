/*
 * Shows the payment-password screen; when VerificationCodeView reports inputSuccess, it starts
 * NewPayFragment, which in turn leads to ConfirmPayFragment.
 */
package com.wellera.lvzhou.ui.fragment.me.pay;

import android.os.Bundle;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.widget.VerificationCodeView;

/**
 * 支付密码页面
 */
public class PayThePasswordFragment extends BaseDefFragment {
    @BindView(R.id.tv_verify)
    VerificationCodeView tvVerify;

    /**
     * Creates the fragment with an empty argument Bundle, so it takes no input values.
     */
    public static PayThePasswordFragment newInstance() {
        Bundle args = new Bundle();
        PayThePasswordFragment fragment = new PayThePasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_pay_the_password;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Only inputSuccess has a body; inputComplete and deleteContent leave the screen as it is.
        tvVerify.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {

            }

            @Override
            public void deleteContent() {

            }

            @Override
            public void inputSuccess() {
                start(NewPayFragment.newInstance());
            }
        });
    }
}
