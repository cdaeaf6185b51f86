/*
 * Shows the user's flyer messages in a list with spacing between rows. The list is set up in init,
 * and the data is fetched in onLazyInitView with the access token. On success, the response's
 * items replace the adapter's data; on failure, the error text is shown as a toast.
 */
package com.wellera.lvzhou.ui.fragment.message;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.message.FlyerAdapter;
import com.wellera.lvzhou.api.MessageApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.model.message.FlyerMessageInfo;
import com.wellera.lvzhou.observer.DataObserver;

/**
 * 类描述:传单
 */
public class FlyerFragment extends BaseDefFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private FlyerAdapter mAdapter;

    public static FlyerFragment newInstance() {
        Bundle args = new Bundle();
        FlyerFragment fragment = new FlyerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_flyer;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        //添加分割线
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity)
                .color(getResources().getColor(R.color.whiteSmoke)).sizeResId(R.dimen.dp_10)
                .build());
        mAdapter = new FlyerAdapter(null);
        // Tapping a row shows its position index as a toast, for example "0" for the first row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ToastUtils.showShort(String.valueOf(position));
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestData();
    }

    private void requestData() {
        RxHttpUtils.createApi(MessageApi.class)
                .getLeafletList(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<FlyerMessageInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(FlyerMessageInfo flyerMessageInfo) {
                        // Logs the whole response at error level before showing it.
                        LogUtils.e(flyerMessageInfo.toString());
                        // Replaces whatever the adapter held with the response's items rather than
                        // appending.
                        mAdapter.setNewData(flyerMessageInfo.getItems());
                    }
                });
    }
}
