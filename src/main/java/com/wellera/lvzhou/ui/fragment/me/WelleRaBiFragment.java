/*
 * Shows a paged list of vouchers with a header that holds the total count and sum, and lets the
 * user claim a voucher from its row. requestData fetches pages in order, guarded by the
 * loadMoreFlag and isCanLoadMore fields so that only one request runs at a time and loading stops
 * after the last page. Tapping claim first checks that the user has a real-name record; without
 * one it opens ActivationActivity. With one it calls getPrice, which on success resets paging and
 * reloads from page one. When hosted by VoucherListActivity, leaving the fragment also finishes
 * that activity.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.activity.ActivationActivity;
import com.wellera.lvzhou.adapter.me.WelleRaBiAdapter;
import com.wellera.lvzhou.api.MeApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.entity.WelleRaBiEntity;
import com.wellera.lvzhou.entity.GetWelleRaBiEntity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.redpkg.VoucherListActivity;
import com.wellera.lvzhou.ui.fragment.home.shop.TicketInstructionFragment;

import per.goweii.actionbarex.common.ActionBarCommon;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 凡券币页面
 */
public class WelleRaBiFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    /**
     * Next page to fetch; starts at 1 and advances only after a successful response.
     */
    private int pageIndex = 1;
    private WelleRaBiAdapter welleRaBiAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Becomes false once the page just loaded was the last one.
     */
    private boolean isCanLoadMore = true;
    /**
     * True while a request is in flight, so a second call returns at once.
     */
    private boolean loadMoreFlag = false;
    private TextView tvNumber;
    private TextView tvPrice;

    public static WelleRaBiFragment newInstance() {

        Bundle args = new Bundle();
        WelleRaBiFragment fragment = new WelleRaBiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fanquanbi;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Inside VoucherListActivity the activity is finished, and pop is called in every case.
        toolbar.setOnLeftIconClickListener(v -> {
            if (getActivity() instanceof VoucherListActivity) {
                getActivity().finish();
            }
            pop();
        });
        //布局管理
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        // The adapter's callback asks for the next page, appending to the list rather than
        // refreshing it.
        welleRaBiAdapter = new WelleRaBiAdapter(value -> {
            requestData(false);
        });
        recyclerView.setAdapter(welleRaBiAdapter);


        View headView = getLayoutInflater()
                .inflate(R.layout.head_fanquanbi, (ViewGroup) recyclerView.getParent(), false);
        tvNumber = headView.findViewById(R.id.tv_number);
        tvPrice = headView.findViewById(R.id.tv_price);
        LinearLayout llUserState = headView.findViewById(R.id.ll_user_state);
        llUserState.setOnClickListener(view -> {
            start(TicketInstructionFragment.newInstance());
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // The header sits above the first row; its count and sum are filled only by refresh loads.
        welleRaBiAdapter.addHeaderView(headView);

        welleRaBiAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_get://点击确认领取
                    // An empty idcard_name sends the user to activation instead of claiming the
                    // voucher.
                    if (StringUtils.isEmpty(MyApplication.getUserInfo().getIdcard_name())) {
                        ActivationActivity.startActivity(_mActivity);
                    } else {
                        WelleRaBiEntity.ItemsBean pakageBean
                                = ((WelleRaBiEntity.ItemsBean) baseQuickAdapter.getData()
                                .get(position));
                        getPrice(pakageBean);
                    }

                    break;
            }
        });

        requestData(true);
    }

    /**
     * synchronized serializes the flag check against concurrent callers; the flag is still cleared
     * later on the callback thread.
     */
    private synchronized void requestData(final boolean isRefresh) {
        // Skips the call while another is in flight or after the last page, which also blocks a
        // refresh unless the caller resets both flags first, as getPrice does.
        if (loadMoreFlag || !isCanLoadMore) {
            return;
        }

        // Set before the request starts and cleared in both callbacks, so each call ends with the
        // guard released.
        loadMoreFlag = true;
        RxHttpUtils
                .createApi(MeApi.class)
                .getList(MyApplication.getAccessToken(), String.valueOf(pageIndex))
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<WelleRaBiEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        // pageIndex is left unchanged on error, so the next attempt asks for the
                        // same page.
                        loadMoreFlag = false;
                    }

                    @Override
                    protected void onSuccess(WelleRaBiEntity data) {

                        // A refresh replaces the rows and updates the header; a load-more only
                        // appends rows.
                        if (isRefresh) {
                            welleRaBiAdapter.setNewData(data.getItems());
                            tvNumber.setText(data.get_meta().getTotalCount() + "张");
                            tvPrice.setText("￥" + data.getMyCouponSum());
                        } else {
                            welleRaBiAdapter.addData(data.getItems());
                        }
                        pageIndex++;
                        // Example: with pageCount 3, loading page 3 makes pageIndex 4, and 4 <= 3
                        // is false, so loading stops.
                        isCanLoadMore = pageIndex <= data.get_meta().getPageCount();
                        loadMoreFlag = false;

                    }
                });
    }

    private void getPrice(WelleRaBiEntity.ItemsBean itemsBean) {

        RxHttpUtils
                .createApi(MeApi.class)
                .getPrice(MyApplication.getAccessToken(), itemsBean.getId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GetWelleRaBiEntity>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GetWelleRaBiEntity data) {

                        if (data.getStatus() == 1) {
                            ToastUtils.showShort("领取奖金成功");
                            // Paging state is reset before the call because requestData would
                            // otherwise return early after the last page.
                            pageIndex = 1;
                            loadMoreFlag = false;
                            isCanLoadMore = true;
                            requestData(true);
                        } else if (data.getStatus() == 0) {
                            // Status 0 posts an event with code A that carries a StartBrotherEvent
                            // wrapping a new DianQianFragment.
                            EventBusUtil.sendEvent(new Event<>(EventCode.A,
                                    new StartBrotherEvent(DianQianFragment.newInstance())));
                        } else {
                            // Any other status shows the server's message.
                            ToastUtils.showShort(data.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching from VoucherListActivity also finishes that activity, so it does not stay open
        // without this fragment.
        if (getActivity() instanceof VoucherListActivity) {
            ((VoucherListActivity) getActivity()).finish();
        }
    }


}
