/*
 * Lets the user ask to join a group, with an optional message. newInstance stores the group id
 * under "arg_tag", and init reads it back. Tapping the toolbar's right text runs applyGroup, which
 * sends the access token, the group id and the message through CategoryApi. On success it shows a
 * toast for the returned status and closes the screen. Closing uses the host activity's back
 * handling when the host is ApplyJoinActivity, and otherwise pops this fragment.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.association.groupJoinApplyModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.ApplyJoinActivity;
import com.wellera.lvzhou.widget.DeleteEditText;

import java.util.Objects;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ApplyJoinFragment extends BaseDefFragment {

    @BindView(R.id.et_search)
    DeleteEditText etSearch;
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    /**
     * This stays null if the fragment was created without arguments.
     */
    private String groupId;//频道id

    public static ApplyJoinFragment newInstance(String groupId) {
        Bundle args = new Bundle();
        ApplyJoinFragment fragment = new ApplyJoinFragment();
        args.putString("arg_tag", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_apply_join;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            groupId = args.getString("arg_tag");
        }
    }

    @Override
    protected void initTitleBar() {
        // The left icon closes the screen the same way a successful request does.
        toolbar.getRightTextView().setOnClickListener(v -> applyGroup());
        toolbar.setOnLeftIconClickListener(v -> {
            if (_mActivity instanceof ApplyJoinActivity) {
                _mActivity.onBackPressed();
            } else {
                pop();
            }
        });
    }

    private void applyGroup() {
        String wording = Objects.requireNonNull(etSearch.getText()).toString();
        // A blank or whitespace-only message is replaced with a default request wording, so the
        // server never receives an empty message.
        if (StringUtils.isTrimEmpty(wording)) {
            wording = "申请入群";
        }
        RxHttpUtils.createApi(CategoryApi.class)
                .touristsJoinApply(MyApplication.getAccessToken(), groupId, wording)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<groupJoinApplyModel>() {

                    // On failure the error text is shown and the screen stays open, so the user
                    // can edit the message and send again.
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(groupJoinApplyModel data) {
                        // Status "1" means approved, "2" means rejected, and "0" or any other
                        // value means pending. A null status makes this string switch throw
                        // NullPointerException.
                        switch (data.getStatus()) {
                            case "1":
                                ToastUtils.showShort("您的申请已通过，赶快进入社区打声招呼吧...");

                                break;
                            case "2":
                                ToastUtils.showShort("您的申请未能通过，换一个附言再尝试一次吧...");

                                break;
                            case "0":
                            default:
                                ToastUtils.showShort("您的申请已提交，等待群主处理中...");
                                break;

                        }
                        if (_mActivity instanceof ApplyJoinActivity) {
                            _mActivity.onBackPressed();
                        } else {
                            pop();
                        }
                    }
                });

    }
}
