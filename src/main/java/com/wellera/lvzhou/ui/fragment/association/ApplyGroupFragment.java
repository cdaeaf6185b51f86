/*
 * Sends a request to join one group, using a note typed by the user, and reports the result.
 * newInstance stores the group id in the arguments, and init reads it back into groupId.
 * initTitleBar makes the action bar's right text the submit button, which calls applyGroup.
 * applyGroup sends the group id and the note with the access token, then shows a toast chosen by
 * the returned status and pops this fragment. If the request fails, it only shows a toast and the
 * screen stays open.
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
import com.wellera.lvzhou.widget.DeleteEditText;

import java.util.Objects;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * Describe：社群申请入群
 */
public class ApplyGroupFragment extends BaseDefFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.et_search)
    DeleteEditText etSearch;

    /**
     * Set only in init, from the "arg_tag" argument. It stays null when no arguments were given,
     * and is then sent as null.
     */
    private String groupId;

    public static ApplyGroupFragment newInstance(String groupId) {
        Bundle bundle = new Bundle();
        ApplyGroupFragment fragment = new ApplyGroupFragment();
        // The key "arg_tag" must match the key that init reads.
        bundle.putString("arg_tag", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getString("arg_tag");
        }
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Each tap on the right text view sends its own join request.
        toolbar.getRightTextView().setOnClickListener(v -> applyGroup());
    }

    private void applyGroup() {
        // requireNonNull throws if the edit text has no Editable. A note that is empty or only
        // whitespace is replaced by the default note, so the server always gets a non-blank
        // comment.
        String comment = Objects.requireNonNull(etSearch.getText()).toString();
        if (StringUtils.isTrimEmpty(comment)) {
            comment = "申请成为达人";
        }
        RxHttpUtils
                .createApi(CategoryApi.class)
                .groupJoinApply(MyApplication.getAccessToken(), groupId, comment)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<groupJoinApplyModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(groupJoinApplyModel groupJoinApplyModel) {
                        String status = groupJoinApplyModel.getStatus();
                        // Status "1" means accepted and "2" means rejected. Status "0" and any
                        // other value both show the pending message.
                        switch (status) {
                            case "1":
                                ToastUtils.showShort("您的申请已通过，赶快进入社群打声招呼吧...");
                                break;
                            case "2":
                                ToastUtils.showShort("您的申请未能通过，换一个附言再尝试一次吧...");
                                break;
                            case "0":
                                ToastUtils.showShort("您的申请已提交，等待群主处理中...");
                                break;
                            default:
                                ToastUtils.showShort("您的申请已提交，等待群主处理中...");
                                break;
                        }
                        // Runs after every successful answer, whatever the status, so the screen
                        // closes once the server has replied. On error the fragment stays, so the
                        // user can change the note and tap again.
                        pop();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_apply_group;
    }
}
