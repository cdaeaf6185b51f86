/*
 * Lists orders in a RecyclerView in one of two modes chosen by the "flag" argument. With 1 it
 * shows merchant orders through MerchantAllOrderAdapter and opens MerchantOrderDetailActivity on
 * tap. Any other value shows orders through OrderChildExchangeAdapter and pushes
 * RefundDetailsFragment onto the parent OrderFragment. init() reads the flag before initRecycler()
 * builds the matching adapter, and onLazyInitView() then either fetches from the server or reuses
 * the cached items. Each request path touches only the adapter built for its mode, so both
 * branches must test flag the same way initRecycler does.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.order.OrderChildExchangeAdapter;
import com.wellera.lvzhou.adapter.me.order.merchant.MerchantAllOrderAdapter;
import com.wellera.lvzhou.api.OrderApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.model.me.order.OrderInfo;
import com.wellera.lvzhou.model.me.order.OrderModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.me.merchandise.MerchantOrderDetailActivity;

import java.util.List;
import java.util.Objects;

public class OrderChildExchangeFragment extends BaseDefFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private OrderChildExchangeAdapter mAdapter;
    /**
     * Only one of the two adapters is created, depending on flag; the other stays null.
     */
    private MerchantAllOrderAdapter mMerchantAdapter;
    /**
     * Holds the latest list from the server, so a later lazy init can refill the adapter without a
     * new request.
     */
    private List<OrderModel> items;
    /**
     * A value of 1 selects merchant mode. Any other value, including the default 0 when no
     * arguments are set, selects the other mode.
     */
    private int flag;

    public static OrderChildExchangeFragment newInstance(int flag) {
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        OrderChildExchangeFragment fragment = new OrderChildExchangeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_child_cancel;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The cast unboxes the stored Integer, so the key must be present, which newInstance
            // always ensures.
            flag = (int) getArguments().get("flag");
        }
        initRecycler();
    }

    private void initRecycler() {
        // The empty view is inflated against the list's parent for its layout params but not
        // attached. The adapter shows it while its data is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_order_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity)
                .color(_mActivity.getResources().getColor(R.color.whiteSmoke))
                .sizeResId(R.dimen.dp_12)
                .build());
        if (flag == 1) {
            mMerchantAdapter = new MerchantAllOrderAdapter();
            mMerchantAdapter.setOnItemClick((baseQuickAdapter, view, i) -> {
                OrderModel model = mMerchantAdapter.getItem(i);
                if (model != null) {
                    MerchantOrderDetailActivity.start(getActivity(), model.getOrder_no());
                }
            });
            mMerchantAdapter.setEmptyView(emptyView);
            mRecyclerView.setAdapter(mMerchantAdapter);
        }else{
            mAdapter = new OrderChildExchangeAdapter(null);
            // The parent must be an OrderFragment: requireNonNull throws if there is no parent,
            // and the cast fails for any other type. Every row opens the same
            // RefundDetailsFragment, and position is not passed on.
            mAdapter.setOnItemClickListener((adapter, view, position) -> ((OrderFragment) Objects.requireNonNull(getParentFragment())).start(RefundDetailsFragment.newInstance()));
            mAdapter.setEmptyView(emptyView);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A null or empty cache triggers a fetch. Otherwise the cached list goes to whichever
        // adapter this mode created.
        if (items == null || items.size() == 0) {
            getOrderStateData();
        } else if (flag == 1) {
            mMerchantAdapter.setNewData(items);
        } else {
            mAdapter.setNewData(items);
        }
    }

    private void getOrderStateData() {
        showLoadingDialog(_mActivity,"");
        if (flag == 1) {
            RxHttpUtils.createApi(OrderApi.class)
                    .getMerchantOrderState(
                            MyApplication.getAccessToken(), "-1",
                            "order_item")
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<OrderInfo>() {
                        @Override
                        protected void onError(String errorMsg) {
                            dismissDialog();
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(OrderInfo data) {
                            dismissDialog();
                            // Merchant mode stores and shows the list even when it is empty, which
                            // lets the empty view appear.
                            items = data.getItems();
                            mMerchantAdapter.setNewData(items);
                        }
                    });
        }else{
            RxHttpUtils.createApi(OrderApi.class)
                    .getOrderState(
                            MyApplication.getAccessToken(), "-1",
                            "order_item")
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DataObserver<OrderInfo>() {
                        @Override
                        protected void onError(String errorMsg) {
                            dismissDialog();
                            ToastUtils.showShort(errorMsg);
                        }

                        @Override
                        protected void onSuccess(OrderInfo data) {
                            dismissDialog();
                            // This mode replaces the data only when at least one order came back.
                            // An empty response leaves items unchanged and the adapter on its
                            // empty view.
                            if (data.getItems().size() > 0) {
                                items = data.getItems();
                                mAdapter.setNewData(items);
                            }
                        }
                    });
        }
    }

}
