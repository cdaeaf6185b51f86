/*
 * Shows a group's member list in which only members with role "1" can be ticked, and removes the
 * ticked members from the group. init reads the group and target ids from the intent, sets up the
 * list and calls getData. The confirm button runs deleteTalent, which collects the ticked members'
 * IM identifiers through getUser_2 and sends the kick request. On success it posts a group-detail
 * refresh event and reloads the list. The tick state lives on each UserModel in the adapter, so
 * every reload clears all selections.
 */
package com.wellera.lvzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.JoinedAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.observer.BaseResponse;
import com.wellera.lvzhou.observer.DataObserver;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 删除达人
 */
public class JoinedActivity extends BaseActivity {
    /**
     * Holds the loaded members; each item also carries the tick flag that getUser_2 reads back.
     */
    private JoinedAdapter mAdapter;
    private String groupId;
    /**
     * Passed unchanged as the target argument of kickMembers; deleteTalent refuses to run while it
     * is blank.
     */
    private String targetId;
    @BindView(R.id.my_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    ConstraintLayout toolBar;

    /**
     * Both ids travel as the extras "arg_id" and "arg_tag", which init reads back under the same
     * keys.
     */
    public static void startActivity(Context context, String groupId,String targetId) {
        Intent intent = new Intent(context, JoinedActivity.class);
        intent.putExtra("arg_id", groupId);
        intent.putExtra("arg_tag", targetId);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_group_joined;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).fullScreen(true).init();
        ImmersionBar.setTitleBar(this, toolBar);
        groupId = getIntent().getStringExtra("arg_id");
        targetId = getIntent().getStringExtra("arg_tag");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the list's parent only to get layout params (attachToRoot is false),
        // then handed to the adapter as the placeholder for an empty list.
        View view = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_group_goods_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter = new JoinedAdapter(null);
        //添加点击事件
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // A null item at the tapped position is ignored instead of toggled.
            UserModel bean = mAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            //只有角色为"1"的成员可以勾选
            if (!StringUtils.equals("1", bean.getRole())) {
                return;
            }
            // Flips the flag on the model and redraws only this row, leaving the rest of the list
            // untouched; getUser_2 reads the flag later.
            bean.setCheck(!bean.isCheck());
            mAdapter.notifyItemChanged(position);
        });
        mRecyclerView.setAdapter(mAdapter);
        //如果数据为空加载空view
        mAdapter.setEmptyView(view);

        getData();

    }

    private void getData() {
        // With no group id no request is sent, and the list keeps showing its empty view.
        if (StringUtils.isTrimEmpty(groupId)) return;

        Map<String, Object> map = new HashMap<>();
        // Members of roles 1, 2, 9 and 10 with isleave 0 are fetched, but the click handler lets
        // only role "1" rows be ticked, so the others are shown but cannot be selected.
        map.put("role", "1,2,9,10");
        map.put("isleave", 0);
        map.put("groupId", groupId);

        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupMember(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<UserModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<UserModel> data) {
                        // Replacing the whole data set drops every earlier tick, which is why the
                        // list starts unselected again after a kick.
                        mAdapter.setNewData(data);
                    }
                });

    }


    @OnClick({R.id.search_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.tv_sure:
                deleteTalent();
                break;
        }
    }

    private void deleteTalent() {
        List<String> user_2 = getUser_2();
        // Example: if no row is ticked, getUser_2 returns an empty list and only this toast
        // appears, with no request.
        if (user_2.isEmpty()) {
            ToastUtils.showShort("请先选择需要删除的达人");
            return;
        }
        // Checked after the selection so that an empty selection gets its own message; groupId
        // must also parse as an integer for the parseInt call below.
        if (StringUtils.isTrimEmpty(groupId) || StringUtils.isTrimEmpty(targetId)) {
            ToastUtils.showShort("社区信息有误");
            return ;
        }
        RxHttpUtils.createApi(CategoryApi.class)
                .kickMembers(MyApplication.getAccessToken(),Integer.parseInt(groupId), targetId,user_2)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<BaseResponse>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseResponse data) {
                        // Shows the server's message, or the generic operation_failed string when
                        // the response or its message is null or blank; the refresh event and the
                        // reload run in both cases.
                        ToastUtils.showShort(data == null || StringUtils.isTrimEmpty(data.getMessage())
                                ? getString(R.string.operatation_failed): data.getMessage());
                        EventBusUtil.sendEvent(new Event<>(EventCode.REFRESH_GROUP_DETAIL));
                        getData();
                    }
                });
    }

    /**
     * Walks the adapter data in display order and collects the im_identifier of each ticked row.
     * For example, rows A (ticked), B and C (ticked) give [A, C].
     */
    private List<String> getUser_2() {
        List<String> users = new ArrayList<>();
        List<UserModel> data = mAdapter.getData();
        for (UserModel bean : data) {
            if (bean.isCheck()) {
                users.add(bean.getIm_identifier());
            }
        }

        return users;
    }
}
