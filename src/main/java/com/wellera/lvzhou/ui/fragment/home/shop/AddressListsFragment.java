/*
 * Lists the signed-in user's saved addresses, fetched from OrderApi with the access token from
 * MyApplication, and lets the user set one as default, delete one, edit one or add a new one.
 * requestData fills the list when the view is set up, and again whenever event 131088 arrives.
 * deleteAddressData then removes entries from that same loaded list. When the fragment is opened
 * with flag 2, tapping a row posts event 32770 with that address and closes the screen, so a
 * listener for that code receives the chosen address.
 */
package com.wellera.lvzhou.ui.fragment.home.shop;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.shop.AddressListsAdapter;
import com.wellera.lvzhou.api.OrderApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.home.shopcar.AddressModel;
import com.wellera.lvzhou.model.me.order.OrderInfo;
import com.wellera.lvzhou.observer.BaseListResponse;
import com.wellera.lvzhou.observer.DataListObserver;
import com.wellera.lvzhou.observer.DataObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener both for child views inside rows and for the add button.
 */
public class AddressListsFragment extends BaseDefFragment implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rv_confirm)
    TextView rv_confirm;

    private AddressListsAdapter mAddressListsAdapter;
    /**
     * Stays null until the first successful load sets it; rows that can be deleted exist only
     * after that.
     */
    private List<AddressModel> AddressList;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_address_lists;
    }

    /**
     * The flag is stored under "flag" in the arguments and init reads it back. Only the value 2
     * turns on picking an address by tapping a row.
     */
    public static AddressListsFragment newInstance(int flag) {
        AddressListsFragment fragment = new AddressListsFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returning true opts this fragment into event delivery, which onEventBusCome below handles.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        // Only code 131088 triggers a reload; every other code is left to the superclass call
        // above.
        switch (event.getCode()) {
            case 131088://网络刷新地址
                requestData();
                break;
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Defaults to 1 when no arguments were set, which leaves rows without a row click handler.
        int flag = 1;
        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The RecyclerView's parent is used only for layout parameters, and the view is not
        // attached (false); the adapter shows it while its list is empty.
        View empty_view = getLayoutInflater().inflate(R.layout.layout_attention_receiving_address, (ViewGroup) recyclerView.getParent(), false);
        mAddressListsAdapter = new AddressListsAdapter();
        mAddressListsAdapter.setEmptyView(empty_view);
        mAddressListsAdapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(mAddressListsAdapter);

        requestData();

        rv_confirm.setOnClickListener(this);

        if (flag == 2) {
            mAddressListsAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The address is taken from the adapter at the tapped position, and the event is
                // posted before pop is called.
                EventBusUtil.sendEvent(new Event(32770, mAddressListsAdapter.getItem(position)));
                pop();
            });
        }

    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Every outcome clears this dialog, because both onError and onSuccess call dismissDialog.
        showLoadingDialog(_mActivity, null);
        RxHttpUtils
                .createApi(OrderApi.class)
                .getAddressList(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataListObserver<AddressModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseListResponse<AddressModel> data) {
                        dismissDialog();
                        // Each load replaces the list with a fresh one. The delete and default
                        // actions work on the tapped address, not on its position.
                        AddressList = new ArrayList<>();
                        // Copies each returned element into a list this fragment owns, which
                        // deleteAddressData later removes from.
                        for (AddressModel address : data.getData()) {
                            AddressList.add(address);
                        }
                        mAddressListsAdapter.setNewData(AddressList);
                    }
                });
    }

    /**
     * 删除地址请求数据
     */
    private void deleteAddressData(AddressModel address, int position) {
        // Unlike requestData, this shows no loading dialog. On error the list is left unchanged
        // and only a toast appears.
        RxHttpUtils
                .createApi(OrderApi.class)
                .deleteAddress(MyApplication.getAccessToken(), address.getId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<OrderInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(OrderInfo data) {
                        // Removes the address that was tapped, then rebinds the same list.
                        AddressList.remove(address);
                        // Rebinding the same list refreshes the rows; once the last address is
                        // removed, the empty view shows again.
                        mAddressListsAdapter.setNewData(AddressList);
                    }
                });
    }

    /**
     * 设置默认地址请求数据
     */
    private void defaultAddressData(AddressModel address, int position) {
        // Sends the tapped address id together with the fixed value "1". On error only a toast
        // appears and the screen stays open.
        RxHttpUtils
                .createApi(OrderApi.class)
                .defaultAddressList(MyApplication.getAccessToken(), address.getId(), "1")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MessageModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MessageModel data) {
                        // Pops first and then sends 131089. The payload is the tapped address.
                        pop();
                        EventBusUtil.sendEvent(new Event<>(131089, address));
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each branch takes the address at the tapped position from the adapter's data, which is
        // the list bound in requestData.
        switch (view.getId()) {
            case R.id.im_check:
                defaultAddressData((AddressModel) adapter.getData().get(position), position);
                break;
            case R.id.tv_count://删除
                deleteAddressData((AddressModel) adapter.getData().get(position), position);
                break;
            case R.id.tv_price://编辑
                // Neither editing nor adding reloads the list from here; a reload happens only
                // when event 131088 arrives.
                start(NewAddressFragment.newInstance((AddressModel) adapter.getData().get(position)));
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the add button is handled; it opens NewAddressFragment with null instead of an
        // address.
        switch (view.getId()) {
            case R.id.rv_confirm:
                start(NewAddressFragment.newInstance(null));
                break;
        }

    }
}
