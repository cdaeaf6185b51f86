/*
 * Second bank card step. Tapping the verify-code control focuses the code input, forces the soft
 * keyboard visible, then hands the tap to VerifyTextView's own check listener.
 */
package com.wellera.lvzhou.ui.fragment.me.wallet;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.widget.DeleteEditText;
import com.wellera.lvzhou.widget.VerifyTextView;

/**
 * 第二步添加银行卡
 */
public class AddBankCardSecondFragment extends BaseDefFragment {
    @BindView(R.id.tv_verify_code)
    VerifyTextView tvVerifyCode;
    @BindView(R.id.et_verification_code)
    DeleteEditText etVerificationCode;

    public static AddBankCardSecondFragment newInstance() {
        Bundle args = new Bundle();
        AddBankCardSecondFragment fragment = new AddBankCardSecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_bank_card_second;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_verify_code,R.id.tv_add})
    @SingleClick
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_verify_code:
                // Focus is set first so the code field already holds the cursor and keyboard when
                // the verify view reacts.
                editTextGetFocusable();
                tvVerifyCode.onClickCheckListener();
                break;
            case R.id.tv_add:
                break;
        }
    }

    /**
     * 获取焦点
     */
    private void editTextGetFocusable() {
        // Both focusable flags are set because a view that is not focusable in touch mode cannot
        // take focus from requestFocus while the user is touching the screen.
        etVerificationCode.setFocusable(true);
        etVerificationCode.setFocusableInTouchMode(true);
        etVerificationCode.requestFocus();
        // This soft-input mode is a setting on the whole activity window, so it stays in effect
        // after this fragment is left.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
