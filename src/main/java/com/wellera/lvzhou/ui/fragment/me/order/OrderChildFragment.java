/*
 * Lists one tab of orders in a RecyclerView and reacts to taps on rows and on the buttons inside
 * them. init builds the list with an empty placeholder and prepares a cancel-confirmation popup
 * once; onLazyInitView later fills the adapter from DataServer. Row taps and the evaluate button
 * push a new screen through the parent OrderFragment. The cancel button shows the shared popup,
 * and the other buttons only show a toast.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.order.OrderChildAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.data.DataServer;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.model.home.CommodityModel;
import com.wellera.lvzhou.widget.popup.EasyPopup;

import java.util.Objects;

/**
 * Registered on the adapter as the child-click listener, so every button tap inside a row reaches
 * onItemChildClick.
 */
public class OrderChildFragment extends BaseDefFragment implements BaseQuickAdapter.OnItemChildClickListener {

    private OrderChildAdapter mAdapter;
    /**
     * Built once in initCancellationPop and shown again for each cancel tap, so its button
     * listeners are set up only once.
     */
    private EasyPopup mPopup;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_child;
    }

    public static OrderChildFragment newInstance() {
        Bundle args = new Bundle();
        OrderChildFragment fragment = new OrderChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
        initCancellationPop();
    }

    private void initRecycler(){
        // Inflated against the RecyclerView's parent without attaching, so it gets layout params
        // from that parent; the adapter shows it while it holds no items.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_order_empty, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity).color(_mActivity.getResources().getColor(R.color.whiteSmoke)).sizeResId(R.dimen.dp_12).build());
        // Starts with no data; onLazyInitView supplies the rows later.
        mAdapter = new OrderChildAdapter(null);

        // Navigating from a row needs this fragment to be a child of OrderFragment: with no
        // parent, requireNonNull throws NullPointerException, and any other parent type fails the
        // cast.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A position with no item gives null, and the tap is then ignored.
            CommodityModel commodityModel = (CommodityModel) mAdapter.getItem(position);
            if (commodityModel == null){
                return;
            }
            ((OrderFragment) Objects.requireNonNull(getParentFragment())).start(OrderDetailFragment.newInstance());
        });

        mAdapter.setOnItemChildClickListener(this);

        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initCancellationPop(){

        // Both popup buttons below only show a toast and dismiss the popup; nothing in the order
        // list changes.
        mPopup = EasyPopup.create()
                //设置布局文件
                .setContext(_mActivity)
                .setContentView(R.layout.layout_order_hint, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                //是否允许背景变暗
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setOnViewListener((view, popup) ->{
                    // These ids are looked up in the popup's own view, so tv_cancel here is the
                    // popup's button, separate from the row's tv_cancel handled in
                    // onItemChildClick.
                    view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                        ToastUtils.showShort("暂不取消");
                        popup.dismiss();
                    });
                    view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                        ToastUtils.showShort("确定取消");
                        popup.dismiss();
                    });
                } )
                .apply();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Relies on init having created mAdapter first; setNewData replaces any rows the adapter
        // already held.
        mAdapter.setNewData(DataServer.getMultipleOrderItemData());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Each case matches a button id from the row layout; an id with no case falls to default
        // and only shows a generic toast.
        switch (view.getId()){
            case R.id.iv_delete:
                ToastUtils.showShort("删除订单");
                break;
            case R.id.tv_buy:
                ToastUtils.showShort("再次购买");
                break;
            case R.id.tv_affirm:
                ToastUtils.showShort("确认收货");
                break;
            case R.id.tv_payment:
                ToastUtils.showShort("去付款");
                break;
            // Like a row tap, this needs OrderFragment as the parent fragment.
            case R.id.tv_evaluate:
                ((OrderFragment) Objects.requireNonNull(getParentFragment())).start(PostEvaluationFragment.newInstance());
                break;
            case R.id.tv_hasten:
                ToastUtils.showShort("催发货");
                break;
            case R.id.tv_cancel:
                // The tapped view only supplies the window; Gravity.BOTTOM with zero offsets puts
                // the popup at the bottom edge of the screen.
                mPopup.showAtLocation(view, Gravity.BOTTOM,  0, 0);
                break;
            case R.id.tv_logistics:
                ToastUtils.showShort("查看物流");
                break;
            default:
                ToastUtils.showShort("控件被点击了");
                break;
        }
    }
}
