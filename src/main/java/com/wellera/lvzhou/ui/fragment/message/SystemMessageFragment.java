/*
 * Lists system notices fetched from the message API into an adapter built in init. The fetch runs
 * once, at lazy init, so returning from a detail page keeps the rows as first fetched. Tapping a
 * row passes only that notice's id to the detail screen.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.message.SystemMessageAdapter;
import com.wellera.lvzhou.api.MessageApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.message.SystemMessageModel;
import com.wellera.lvzhou.observer.DataObserver;

import java.util.List;

/**
 * 系统消息: the notices as a list; a tap opens the notice's detail.
 */
public class SystemMessageFragment extends BaseDefFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private SystemMessageAdapter mAdapter;

    public static SystemMessageFragment newInstance() {
        Bundle args = new Bundle();
        SystemMessageFragment fragment = new SystemMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_system_message;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The list starts empty. Rows come only from the fetch in onLazyInitView.
        mAdapter = new SystemMessageAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A null item, such as one at a position outside the data, opens nothing.
            SystemMessageModel item = mAdapter.getItem(position);
            if (item != null) {
                start(SystemMessageDetailFragment.newInstance(item.getId()));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The request is sent with the access token. switchSchedulers runs the call off the main
        // thread and delivers the result back on it.
        RxHttpUtils.createApi(MessageApi.class)
                .getSystemMessageList(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<SystemMessageModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure the user sees only a toast, and the list stays empty or as it
                        // was.
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<SystemMessageModel> data) {
                        // setNewData replaces any existing rows with the returned list.
                        mAdapter.setNewData(data);
                    }
                });
    }
}
