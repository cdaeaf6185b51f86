/*
 * Lists the applications for a group and lets the user accept or reject each one. newInstance puts
 * the tab position and the group id into the arguments, and init reads them and builds the list.
 * onLazyInitView then loads one list by position: 0 fetches join applications, 1 fetches tourist
 * applications, and any other value loads nothing. Accept and reject both go through updateStatus,
 * which on success changes the row's status locally instead of reloading the list.
 */
package com.wellera.lvzhou.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.ApplyFragmentAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.model.association.ApplyInfo;
import com.wellera.lvzhou.model.association.ApplyModel;
import com.wellera.lvzhou.model.association.ApplyTypeModel;
import com.wellera.lvzhou.observer.DataObserver;

public class ApplyFragment extends BaseFragment {


    @BindView(R.id.my_recycler)
    RecyclerView mRecyclerView;
    private ApplyFragmentAdapter mAdapter;

    /**
     * groupId and position come from the arguments. position chooses which list is fetched, and it
     * is separate from the row positions used in the click handlers.
     */
    private String groupId;
    private int position;
    private boolean isDate = true;

    public static ApplyFragment newInstance(int position, String groupId) {
        Bundle args = new Bundle();
        ApplyFragment fragment = new ApplyFragment();
        args.putString("groupId", groupId);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            groupId = arguments.getString("groupId");
            position = arguments.getInt("position");
        }
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The empty view is inflated against the list's parent without being attached, so its
        // layout params fit that parent while the adapter decides where it is placed.
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.layout_group_goods_empty, (ViewGroup) mRecyclerView.getParent(), false);
        // The adapter starts with no data, so the empty view shows until a fetch returns items.
        mAdapter = new ApplyFragmentAdapter(null);
        // Inside this lambda, position is the tapped row, and it shadows the tab position field.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ApplyModel applyModel = mAdapter.getItem(position);
            if (applyModel == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_confirm://同意
                    // Status "1" is sent for tv_confirm and "2" for tv_cancel; taps on any other
                    // child view fall through the switch and do nothing.
                    updateStatus(applyModel.getId(), "1", position);
                    break;
                case R.id.tv_cancel://拒绝
                    updateStatus(applyModel.getId(), "2", position);
                    break;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {//在这里实现Fragment数据的缓加载.
        super.onLazyInitView(savedInstanceState);
        // Fetches at most one list, chosen by the tab position read in init.
        if (position == 0) {
            getGroupJoinApplyList(groupId);
        } else if (position == 1) {
            getGroupTouristApplyList(groupId);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//判断用户是否看得到当前的界面
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getGroupJoinApplyList(String groupId) {
        RxHttpUtils
                .createApi(CategoryApi.class)
                .getGroupJoinApplyLists(MyApplication.getAccessToken(), groupId, "user")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ApplyInfo>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ApplyInfo data) {
                        // A null response or a null item list leaves the current rows and the
                        // empty view unchanged, and an error only shows a toast.
                        if (data != null && data.getItems() != null) {
                            mAdapter.setNewData(data.getItems());
                        }
                    }
                });
    }

    private void getGroupTouristApplyList(String groupId) {
        RxHttpUtils
                .createApi(CategoryApi.class)
                .getGroupTouristApplyLists(MyApplication.getAccessToken(), groupId, "user")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ApplyInfo>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ApplyInfo data) {
                        if (data != null && data.getItems() != null) {
                            mAdapter.setNewData(data.getItems());
                        }
                    }
                });
    }


    /**
     * Both tabs send their decisions through disposeGroupJoinApply with the application id, and
     * nothing changes locally unless the request succeeds.
     */
    private void updateStatus(String id, String status, int position) {
        RxHttpUtils
                .createApi(CategoryApi.class)
                .disposeGroupJoinApply(MyApplication.getAccessToken(), id, status)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ApplyTypeModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ApplyTypeModel data) {
                        // Updates the row at the index captured when it was tapped and redraws
                        // only that row, so the list is not fetched again.
                        mAdapter.getItem(position).setStatus(status);
                        mAdapter.notifyItemChanged(position);
                    }
                });
    }

}
