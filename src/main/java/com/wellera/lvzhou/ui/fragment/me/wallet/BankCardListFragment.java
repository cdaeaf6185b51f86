/*
 * Lists the user's bank cards from the server and offers an add-card entry. The adapter is created
 * empty in init and filled later by requestData from lazy init, so the request relies on the
 * adapter already existing. Tapping a row opens the bill detail screen. Tapping the add control
 * opens the first add-card step.
 */
package com.wellera.lvzhou.ui.fragment.me.wallet;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.wall.BankCardListAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.me.wallet.BankCardModel;
import com.wellera.lvzhou.observer.DataObserver;

import java.util.List;

/**
 * 银行卡列表
 */
public class BankCardListFragment extends BaseDefFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private BankCardListAdapter mAdapter;

    public static BankCardListFragment newInstance() {
        Bundle args = new Bundle();
        BankCardListFragment fragment = new BankCardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bank_card_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Null data makes BaseQuickAdapter start with an empty list until the server reply
        // replaces it.
        mAdapter = new BankCardListAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, i) ->
                start(BillDetailsFragment.newInstance()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestData();
    }

    /**
     * Sends the current access token. On error, the server message is toasted and the list is left
     * as it was.
     */
    private void requestData() {
        RxHttpUtils.createApi(UserApi.class)
                .getUserBankCardList(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<BankCardModel>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<BankCardModel> data) {
                        // setNewData replaces the whole list, so a later reload shows only the
                        // newest reply instead of appending to it.
                        mAdapter.setNewData(data);
                    }
                });

    }

    @OnClick({R.id.tv_add_bank})
    @SingleClick
    public void onClick() {
        start(AddBankCardFirstFragment.newInstance());
    }
}
