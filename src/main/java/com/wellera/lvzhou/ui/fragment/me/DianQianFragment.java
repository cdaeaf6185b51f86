/*
 * Collects the account holder's name, ID number, bank card number and the bank's reserved phone,
 * checks that each is non-blank, and sends the trimmed values to the dianqian endpoint. The checks
 * run in that order and stop at the first empty field with a toast naming it. On success the
 * returned evisa URL opens in a DianqianUrlFragment, which replaces this form; on failure the
 * server's message is shown. The toolbar's left icon pops the fragment.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.MeApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.entity.GetWelleRaBiEntity;
import com.wellera.lvzhou.observer.DataObserver;

import per.goweii.actionbarex.common.ActionBarCommon;

public class DianQianFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @BindView(R.id.et_identity_card)
    EditText etIdentityCard;
    @BindView(R.id.et_bank_card_num)
    EditText etBankCardNum;
    @BindView(R.id.et_bank_phone)
    EditText etBankPhone;

    public static DianQianFragment newInstance() {
        Bundle args = new Bundle();
        DianQianFragment fragment = new DianQianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dianqian;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // The toolbar's left icon acts as back and pops this fragment.
        toolbar.getLeftIconView().setOnClickListener(view -> pop());
    }


    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        submit();
    }

    private void submit() {
        // Each field is trimmed before the check, so whitespace alone counts as empty.
        if (TextUtils.isEmpty(etRealName.getText().toString().trim())) {
            ToastUtils.showShort("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(etIdentityCard.getText().toString().trim())) {
            ToastUtils.showShort("请填写证件号码");
            return;
        }
        if (TextUtils.isEmpty(etBankCardNum.getText().toString().trim())) {
            ToastUtils.showShort("请填写银行卡号");
            return;
        }
        if (TextUtils.isEmpty(etBankPhone.getText().toString().trim())) {
            ToastUtils.showShort("请填写银行卡预留手机号");
            return;
        }

        // The same trimmed values that passed validation are read again from the fields and sent
        // in the order name, ID number, card number, phone.
        RxHttpUtils.createApi(MeApi.class)
                .dianqian(MyApplication.getAccessToken(), etRealName.getText().toString().trim(), etIdentityCard.getText().toString().trim(), etBankCardNum.getText().toString().trim(), etBankPhone.getText().toString().trim())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GetWelleRaBiEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GetWelleRaBiEntity data) {
                        // startWithPop opens the URL page and closes this form, so going back from
                        // it does not land on the filled-in form.
                        startWithPop(DianqianUrlFragment.newInstance(data.getEvisaUrl()));

                    }
                });
    }

}
