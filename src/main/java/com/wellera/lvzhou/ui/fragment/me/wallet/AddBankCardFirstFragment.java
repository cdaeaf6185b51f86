/*
 * Collects three bank card fields, checks them in a fixed order and, only when all pass, moves on
 * to the second step. Each failed check shows one toast and stops, so the user sees just the first
 * problem.
 */
package com.wellera.lvzhou.ui.fragment.me.wallet;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.util.ProjectUtils;

/**
 * 第一步添加银行卡
 */
public class AddBankCardFirstFragment extends BaseDefFragment {
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_card_phone)
    EditText etCardPhone;

    public static AddBankCardFirstFragment newInstance() {
        Bundle args = new Bundle();
        AddBankCardFirstFragment fragment = new AddBankCardFirstFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_bank_card_first;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @OnClick(R.id.tv_next)
    @SingleClick
    public void onClick() {
        submitData();
    }

    /**
     * Checks run empty fields first, then the phone pattern, then ProjectUtils' card number check.
     * For example, a blank phone stops at the empty-phone toast and never reaches the pattern
     * check. The entered values are not passed to the next step.
     */
    private void submitData() {
        String realName = etCardNumber.getText().toString();
        String bankCardNum = etCardId.getText().toString();
        String phone = etCardPhone.getText().toString();

        if (StringUtils.isTrimEmpty(realName)) {
            ToastUtils.showShort("持卡人姓名不能为空!");
            return;
        }
        if (StringUtils.isTrimEmpty(bankCardNum)) {
            ToastUtils.showShort("银行卡号不能为空!");
            return;
        }
        if (StringUtils.isTrimEmpty(phone)) {
            ToastUtils.showShort("银行预留手机号不能为空!");
            return;
        }
        // isMobileSimple rejects a phone that is non-blank but does not match a simple
        // mobile-number pattern.
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort("手机号不合法，请重新输入");
            return;
        }
        if (!ProjectUtils.checkBankCard(bankCardNum)) {
            ToastUtils.showShort("银行卡号格式不合法，请重新输入");
            return;
        }
        start(AddBankCardSecondFragment.newInstance());
    }
}
