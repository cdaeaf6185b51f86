/*
 * Shows the new payment-code screen; when VerificationCodeView reports inputSuccess, it starts a
 * ConfirmPayFragment as the next screen.
 */
package com.wellera.lvzhou.ui.fragment.me.pay;

import android.os.Bundle;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.widget.VerificationCodeView;

public class NewPayFragment extends BaseDefFragment {
    @BindView(R.id.tv_verify)
    VerificationCodeView tvVerify;

    /**
     * Creates the fragment with an empty argument Bundle, so it takes no input values.
     */
    public static NewPayFragment newInstance() {
        Bundle args = new Bundle();
        NewPayFragment fragment = new NewPayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_pay;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Only inputSuccess has a body, and it calls start with a new ConfirmPayFragment on every
        // success.
        tvVerify.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {

            }

            @Override
            public void deleteContent() {

            }

            @Override
            public void inputSuccess() {
                start(ConfirmPayFragment.newInstance());
            }
        });
    }
}
