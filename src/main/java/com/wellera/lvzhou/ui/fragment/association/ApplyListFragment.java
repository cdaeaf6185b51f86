/*
 * Lists the join applications for one group and lets each one be approved or rejected. newInstance
 * puts the ids into the arguments, and init reads them and builds the list. onLazyInitView then
 * loads the applications through requestData. A tap on a row's confirm or cancel button calls
 * updateStatus, which sends the decision to the server and calls requestData again if the call
 * fails.
 */
package com.wellera.lvzhou.ui.fragment.association;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.association.ApplyListAdapter;
import com.wellera.lvzhou.api.CategoryApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.VerticalDividerItemDecoration;
import com.wellera.lvzhou.model.association.ApplyInfo;
import com.wellera.lvzhou.model.association.ApplyModel;
import com.wellera.lvzhou.model.association.ApplyTypeModel;
import com.wellera.lvzhou.observer.DataObserver;

public class ApplyListFragment extends BaseDefFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private String groupId;
    private String avChatRoomId;
    private ApplyListAdapter mAdapter;

    /**
     * Stores no ids, so init reads null for groupId and avChatRoomId, and the list request is sent
     * with a null group id.
     */
    public static ApplyListFragment newInstance() {
        Bundle bundle = new Bundle();
        ApplyListFragment fragment = new ApplyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ApplyListFragment newInstance(String groupId, String avChatRoomId) {
        Bundle bundle = new Bundle();
        ApplyListFragment fragment = new ApplyListFragment();
        bundle.putString("groupId", groupId);
        bundle.putString("avChatRoomId", avChatRoomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both factories set a Bundle, so getArguments() returns one when the fragment is built
        // through them.
        groupId = getArguments().getString("groupId");
        avChatRoomId = getArguments().getString("avChatRoomId");
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        mRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(_mActivity)
                .color(getResources().getColor(R.color.gray95))
                .sizeResId(R.dimen.dp_1)
                .build());
        // Starts with no data. requestData fills it by replacing the whole list with setNewData.
        mAdapter = new ApplyListAdapter(null);
        // Confirm sends status "1" and cancel sends "2". The row shows the new status at once,
        // before the server answers. onError shows a toast and reloads the list, so the rows show
        // the status the server still holds.
        mAdapter.setOnItemChildClickListener((a, view, position) -> {
            ApplyModel model = mAdapter.getItem(position);
            if (model == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_confirm:
                    model.setStatus("1");
                    updateStatus(model.getId(), "1");
                    // Redraws only the tapped row so it shows the status set just above.
                    mAdapter.notifyItemChanged(position);
                    break;
                case R.id.tv_cancel:
                    model.setStatus("2");
                    updateStatus(model.getId(), "2");
                    mAdapter.notifyItemChanged(position);
                    break;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The first load happens here, after init has created mAdapter, so the response always has an
     * adapter to fill.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestData();
    }

    private void requestData() {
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
                    protected void onSuccess(ApplyInfo groupJoinApplyModel) {
                        // setNewData replaces every row. After a failed update this throws away
                        // the status shown early and shows what the server holds.
                        mAdapter.setNewData(groupJoinApplyModel.getItems());
                    }
                });
    }

    /**
     * joinId is the id of one application, and status is "1" (confirm) or "2" (cancel) as sent by
     * the row click handler.
     */
    private void updateStatus(String joinId, String status) {
        RxHttpUtils
                .createApi(CategoryApi.class)
                .disposeGroupJoinApply(MyApplication.getAccessToken(), joinId, status)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ApplyTypeModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        requestData();
                    }

                    @Override
                    protected void onSuccess(ApplyTypeModel applyTypeModel) {

                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_apply_list;
    }
}
