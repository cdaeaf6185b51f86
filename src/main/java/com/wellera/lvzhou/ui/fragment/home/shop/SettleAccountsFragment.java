/*
 * Drives checkout. On first lazy init it asks the server to confirm the purchase, which returns
 * the item rows and a default address, and separately asks for the goods' price. The user can then
 * pick another address, which arrives as an event, and submit. The shared state is mAddress: the
 * confirm reply, the address event or nothing fills it, and submitOrder refuses to run while it is
 * null. A created order is turned into a JSON payment request and handed to WalletManager together
 * with the activity and this fragment.
 */
package com.wellera.lvzhou.ui.fragment.home.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.shop.SettleAccountsAdapter;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.model.home.shopcar.AddressModel;
import com.wellera.lvzhou.model.home.shopcar.ConfirmGoodsInfo;
import com.wellera.lvzhou.model.home.shopcar.OrderMessageModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.wallet.WalletManager;

import java.util.HashMap;
import java.util.Map;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 结算：确认收货地址与商品，提交订单后用钱包支付。
 * goodsJson 是计价用的商品参数（小组、商品、规格、数量），purchaseJson 另带商户与来源，用于确认和下单。
 */
public class SettleAccountsFragment extends BaseDefFragment {

    @BindView(R.id.toolbar)
    ActionBarCommon toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_sum)
    TextView tvSum;

    /**
     * The body of the price query, passed on unchanged and read from the arguments in init.
     */
    private String goodsJson;
    /**
     * The purchase body. It is sent to confirmGoods and again as the order's goods field.
     */
    private String purchaseJson;
    /**
     * The chosen delivery address. Null means none yet, which blocks submission.
     */
    private AddressModel mAddress;
    private SettleAccountsAdapter mAdapter;

    public static SettleAccountsFragment newInstance(String goodsJson, String purchaseJson) {
        Bundle args = new Bundle();
        // init reads the JSON back from these bundle slots: arg_tag holds goodsJson and arg_name
        // holds purchaseJson.
        args.putString("arg_tag", goodsJson);
        args.putString("arg_name", purchaseJson);
        SettleAccountsFragment fragment = new SettleAccountsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_settle_accounts;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Without arguments, both JSON fields stay null.
        if (getArguments() != null) {
            goodsJson = getArguments().getString("arg_tag");
            purchaseJson = getArguments().getString("arg_name");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The list is empty until confirmData returns the item rows.
        mAdapter = new SettleAccountsAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // Back goes through the activity's back handling rather than popping this fragment
        // directly.
        toolbar.setOnLeftIconClickListener(v -> _mActivity.onBackPressed());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The two requests are independent and may finish in either order. One fills the rows and
        // the address, the other only the total.
        confirmData();
        getGoodsPrice();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registers this fragment on the event bus, so the address picker's result reaches
        // receiveEvent.
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // 32770：地址列表中选中的地址
        if (event.getCode() == 32770) {
            // The cast assumes that an event with this code carries an AddressModel. A null
            // payload resets the header to the prompt.
            setAddress((AddressModel) event.getData());
        }
    }

    private void setAddress(AddressModel address) {
        mAddress = address;
        // Null shows the prompt and clears the phone and address lines, so the header always
        // matches mAddress.
        if (address == null) {
            tvName.setText("请选择收货地址");
            tvPhone.setText("");
            tvAddress.setText("");
        } else {
            tvName.setText(address.getUsername());
            tvPhone.setText(address.getPhone());
            tvAddress.setText(address.getAddress());
        }
    }

    private void confirmData() {
        RxHttpUtils.createApi(GoodsApi.class)
                .confirmGoods(MyApplication.getAccessToken(), purchaseJson)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ConfirmGoodsInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ConfirmGoodsInfo data) {
                        // The confirmed goods replace all rows at once.
                        mAdapter.setNewData(data.getGoods());
                        // 已选过地址时不被默认地址覆盖
                        if (mAddress == null) {
                            setAddress(data.getAddress());
                        }
                    }
                });
    }

    private void getGoodsPrice() {
        RxHttpUtils.createApi(GoodsApi.class)
                .getGoodsPrice(MyApplication.getAccessToken(), goodsJson)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // The total comes back as text and is shown after the yuan sign exactly as
                        // given. For example, "12.50" becomes ￥12.50.
                        tvSum.setText("￥" + data);
                    }
                });
    }

    @OnClick({R.id.ll_address, R.id.tv_submit})
    public void onClick(View view) {
        // Any view other than the address row is treated as the submit button.
        if (view.getId() == R.id.ll_address) {
            // 2：地址列表作为选择器，选中后以 32770 返回
            start(AddressListsFragment.newInstance(2));
        } else {
            submitOrder();
        }
    }

    private void submitOrder() {
        // This is the only precondition checked locally. Goods and prices are left to the server.
        if (mAddress == null) {
            ToastUtils.showShort("请选择收货地址");
            return;
        }
        // The order body carries the purchase JSON as a string plus the address id.
        Map<String, Object> params = new HashMap<>();
        params.put("goods", purchaseJson);
        params.put("address_id", mAddress.getId());
        RxHttpUtils.createApi(GoodsApi.class)
                .addOrder(MyApplication.getAccessToken(), params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<OrderMessageModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(OrderMessageModel data) {
                        // 订单支付：type 0，param_id 为订单号
                        Map<String, Object> pay = new HashMap<>();
                        pay.put("type", 0);
                        pay.put("param_id", data.getOrder_no());
                        // The payload is serialized with Gson. For example, order number A1 gives
                        // a JSON object with type 0 and param_id A1. The activity and this
                        // fragment are passed along with it.
                        WalletManager.startPay(_mActivity, SettleAccountsFragment.this, GsonUtils.toJson(pay));
                    }
                });
    }
}
