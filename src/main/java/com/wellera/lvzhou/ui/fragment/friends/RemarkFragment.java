/*
 * Edits the free-text remark for a friend and saves it to the server. newInstance stores the
 * friend id and the current remark, init reads them and filters the input, and onLazyInitView
 * fills the field. The toolbar's right text runs updateFriendRemark. It sends friend_id and
 * remark, then on success posts the returned RemarkBean on RxBus and pops back.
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
 * description : 备注
 */
public class RemarkFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;

    @BindView(R.id.et_remark)
    EditText mRemark;

    private String id;
    private String remark;

    public static RemarkFragment newInstance(String id, String remark) {
        RemarkFragment fragment = new RemarkFragment();
        Bundle args = new Bundle();
        args.putString("arg_id", id);
        args.putString("arg_tag", remark);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_remark;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            id = getArguments().getString("arg_id");
            remark = getArguments().getString("arg_tag");
        }
        // Input passes the project's character filter and is capped at 50 characters.
        mRemark.setFilters(new InputFilter[]{ProjectUtils.charInputFilter, new InputFilter.LengthFilter(50)});
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The right-hand text of the toolbar acts as the save button.
        toolbar.getRightTextView().setOnClickListener((View v)->updateFriendRemark());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Filled during lazy init, after init has already read the remark from the arguments.
        mRemark.setText(remark);
    }

    private void updateFriendRemark() {
        // Blocks null or zero-length text; text made only of spaces still goes through.
        if (StringUtils.isEmpty(mRemark.getText())) {
            ToastUtils.showShort("其它备注不可为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("friend_id", id);
        map.put("remark", mRemark.getText().toString());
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
                        // Uses the same event code, 589825, that RemarkPhoneFragment posts, so a
                        // listener on that code receives both kinds of update.
                        RxBus.getInstance().post(new Event<>(589825, data));
                        // Pops only on success; after an error the screen stays open with the
                        // typed text, so the user can try again.
                        pop();
                    }
                });
    }
}
