/*
 * Lets a visitor apply to join a group, with an optional message. newInstance stores the group id
 * under "arg_tag", init reads it back and sets the toolbar title, and the toolbar's right-hand
 * text sends the application through CategoryApi. A successful response picks a toast from its
 * status and then closes the screen. An error only shows a toast, so the user can send again.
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
 * des:申请入群
 */
public class TouristsGroupFragment extends BaseDefFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.et_search)
    DeleteEditText etSearch;
    private String groupId;

    public static TouristsGroupFragment newInstance(String param1) {
        Bundle args = new Bundle();
        TouristsGroupFragment fragment = new TouristsGroupFragment();
        // The group id travels under "arg_tag", the key init reads.
        args.putString("arg_tag", param1);

        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_apply_group;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        toolbar.getTitleTextView().setText("申请加群");
        Bundle bundle = getArguments();
        // Without arguments groupId stays null, and the request is sent with a null group id.
        if (bundle != null) {
            groupId = bundle.getString("arg_tag");
        }
    }
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The right-hand toolbar text acts as the submit button.
        toolbar.getRightTextView().setOnClickListener(v -> {
            applyGroup();
        });
    }

    private void applyGroup() {
        // Throws if the edit text returns null text instead of an empty string.
        String wording = Objects.requireNonNull(etSearch.getText()).toString();
        // An empty or whitespace-only message is replaced with the default application wording, so
        // the request always carries some text.
        if (StringUtils.isTrimEmpty(wording)){
            wording = "申请入群";
        }

        RxHttpUtils.createApi(CategoryApi.class)
                .touristsJoinApply(MyApplication.getAccessToken(),groupId,wording)
                .compose(Transformer.<groupJoinApplyModel>switchSchedulers())
                .subscribe(new DataObserver<groupJoinApplyModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);

                    }
                    @Override
                    protected void onSuccess(groupJoinApplyModel data) {

                        // "1" means approved and "2" means rejected. "0" and any other status get
                        // the same waiting-for-the-owner message.
                        switch (data.getStatus()){
                            case "1":
                                ToastUtils.showShort("您的申请已通过，赶快进入社区打声招呼吧...");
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
                        // Closes the screen after any successful response, whatever the status.
                        pop();
                    }
                });
    }
}
