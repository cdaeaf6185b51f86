/*
 * Lists pending join applications for one group and lets the viewer accept or reject each. The
 * group id comes from the arguments set by newInstance. The list loads once when the fragment is
 * first shown lazily. An accept or reject click changes the row at once and reports it to the
 * server through updateStatus. If that call fails, the whole list is fetched again.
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

public class TouristsListFragment extends BaseDefFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private String groupId;
    private ApplyListAdapter mAdapter;

    public static TouristsListFragment newInstance(String param1) {
        Bundle args = new Bundle();
        TouristsListFragment fragment = new TouristsListFragment();
        // The key "groupId" must match the one init reads.
        args.putString("groupId",param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_apply_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Relies on the arguments bundle that newInstance always sets.
        groupId = getArguments().getString("groupId");
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(
                new VerticalDividerItemDecoration.Builder(_mActivity)
                  .color(getResources().getColor(R.color.gray95))
                  .sizeResId(R.dimen.dp_1)
                  .build());
        mAdapter = new ApplyListAdapter(null);
        // Only the cancel and confirm buttons act. Other child clicks fall through to the default
        // case.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ApplyModel applyModel = mAdapter.getItem(position);
            if (applyModel ==null) return;
            switch (view.getId()){
                case R.id.tv_cancel:
                    // Status "2" is sent for rejection and "1" for acceptance. The row is changed
                    // locally first, so it redraws without waiting for the server.
                    applyModel.setStatus("2");
                    updateStatus(applyModel.getId(),"2");
                    mAdapter.notifyItemChanged(position);
                    break;
                case R.id.tv_confirm:
                    applyModel.setStatus("1");
                    updateStatus(applyModel.getId(),"1");
                    mAdapter.notifyItemChanged(position);
                    break;
                default:break;
            }

        });
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Loads once, when the fragment first becomes visible, rather than in init.
        requestData();
    }

    private void requestData() {
        RxHttpUtils.createApi(CategoryApi.class)
                .getGroupTouristApplyLists(MyApplication.getAccessToken(),groupId,"user")
                .compose(Transformer.<ApplyInfo>switchSchedulers())
                .subscribe(new DataObserver<ApplyInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ApplyInfo data) {

                        // Replaces the whole list, which lets the reload after a failed update
                        // discard the local status changes.
                        mAdapter.setNewData(data.getItems());
                    }
                });
    }

    /**
     * Reports one application's new status. A success changes nothing further, because the row
     * already shows the new status.
     */
    private void updateStatus(String id, String status) {
        RxHttpUtils.createApi(CategoryApi.class)
                .disposeGroupTouristApply(MyApplication.getAccessToken(),id,status)
                .compose(Transformer.<ApplyTypeModel>switchSchedulers())
                .subscribe(new DataObserver<ApplyTypeModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // Reload so the rows show the status the server still holds.
                        requestData();
                    }

                    @Override
                    protected void onSuccess(ApplyTypeModel data) {

                    }
                });
    }
}
