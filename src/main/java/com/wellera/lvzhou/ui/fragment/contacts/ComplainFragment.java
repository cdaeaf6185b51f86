/*
 * Reads the complaint text and a phone number from two fields and, on confirm, posts them with the
 * access token through UserApi.addComplaint. A success shows a toast and closes the screen. A
 * failure shows the server's message and leaves the form filled so it can be sent again.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.ComplainModel;
import com.wellera.lvzhou.observer.DataObserver;

/**
 * 投诉 from the chat info: what happened and a phone number, sent as a complaint; closes once the
 * server has taken it.
 */
public class ComplainFragment extends BaseDefFragment {
    @BindView(R.id.et_intro)
    EditText etIntro;
    /**
     * Bound to the et_name view, but this field holds the phone number sent with the complaint.
     */
    @BindView(R.id.et_name)
    EditText etPhone;

    public static ComplainFragment newInstance() {
        Bundle args = new Bundle();
        ComplainFragment fragment = new ComplainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_complain;
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        String content = etIntro.getText().toString();
        String phone = etPhone.getText().toString();
        // Both fields must be non-empty; the text is not trimmed, so a field of only spaces passes
        // this check.
        if (content.isEmpty() || phone.isEmpty()) {
            ToastUtils.showShort("请输入相关信息");
            return;
        }
        RxHttpUtils.createApi(UserApi.class)
                .addComplaint(MyApplication.getAccessToken(), content, phone, null)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ComplainModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ComplainModel data) {
                        ToastUtils.showShort("投诉举报成功");
                        pop();
                    }
                });
    }
}
