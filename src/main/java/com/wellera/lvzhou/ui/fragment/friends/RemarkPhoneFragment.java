/*
 * Edits the phone number stored as a remark for a friend. It requires exactly 11 characters before
 * sending friend_id and phone through getFriendRemark. On success it posts the returned RemarkBean
 * on RxBus under the same code RemarkFragment uses, then pops back. Arguments are read in init and
 * shown in onLazyInitView, as on the sibling remark screens.
 */
package com.wellera.lvzhou.ui.fragment.friends;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.model.friends.RemarkBean;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.ProjectUtils;
import com.wellera.lvzhou.util.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * description : 备注电话
 */
public class RemarkPhoneFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;

    @BindView(R.id.et_phone)
    EditText mPhone;

    private String id;
    private String phone;

    public static RemarkPhoneFragment newInstance(String id, String phone) {
        RemarkPhoneFragment fragment = new RemarkPhoneFragment();
        Bundle args = new Bundle();
        args.putString("arg_id", id);
        args.putString("arg_tag", phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_remark_phone;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            id = getArguments().getString("arg_id");
            phone = getArguments().getString("arg_tag");
        }
        // The length filter stops typing at 11 characters, so the length check in
        // updateFriendRemark only has shorter entries left to reject.
        mPhone.setFilters(new InputFilter[]{ProjectUtils.charInputFilter, new InputFilter.LengthFilter(11)});
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        toolbar.getRightTextView().setOnClickListener((View v)->updateFriendRemark());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Shows the current phone remark in the field once lazy init runs.
        mPhone.setText(phone);
    }

    private void updateFriendRemark() {
        // Empty input is caught first, so the length check below only sees non-empty text.
        if (StringUtils.isEmpty(mPhone.getText())) {
            ToastUtils.showShort("备注手机不可为空");
            return;
        }
        // Example: a 10-character entry shows the length toast and no request is sent; only
        // exactly 11 characters get through.
        if (mPhone.getText().length() != 11) {
            ToastUtils.showShort("备注手机长度不对");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("friend_id", id);
        map.put("phone", mPhone.getText().toString());
        RxHttpUtils
                .createApi(UserApi.class)
                .getFriendRemark(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<RemarkBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(RemarkBean data) {
                        // Posted under 589825, the same code RemarkFragment uses, so one listener
                        // handles both remark and phone updates.
                        RxBus.getInstance().post(new Event<>(589825, data));
                        pop();
                    }
                });
    }
}
