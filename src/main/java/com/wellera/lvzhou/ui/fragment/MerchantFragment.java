/*
 * Merchant screen: a tab pager of merchant sections, plus buttons for back, scan, publish, orders
 * and merchandise management. The arguments carry a back flag, a user model and a phone. With a
 * user model the pager is built at once; without one, the user is first fetched with the phone and
 * the pager is built on success. Navigation is done by posting StartBrotherEvent under
 * EventCode.A. A scan result arrives as an EventBus event whose JSON is parsed as
 * PickGoodsQrCodeInfo and opens the pick-goods order detail.
 */
package com.wellera.lvzhou.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.MerchantFragmentAdapter;
import com.wellera.lvzhou.api.UserApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.dialog.RightDialogFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.im.CaptureCustomActivity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.rongim.model.ImUserModel;
import com.wellera.lvzhou.ui.fragment.association.CreateCategoryFragment;
import com.wellera.lvzhou.ui.fragment.me.merchandise.MerchandiseManagementFragment;
import com.wellera.lvzhou.ui.fragment.me.merchandise.PickGoodsOrderDetailActivity;
import com.wellera.lvzhou.ui.fragment.me.merchandise.PickGoodsQrCodeInfo;
import com.wellera.lvzhou.ui.fragment.me.order.OrderFragment;
import com.google.android.material.tabs.TabLayout;

import pub.devrel.easypermissions.EasyPermissions;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 商户端
 */
public class MerchantFragment extends BaseDefFragment implements RightDialogFragment.ICallback {
    @BindView(R.id.vp_me_groups)
    ViewPager vp_me_groups;
    @BindView(R.id.tl_me_groups)
    TabLayout tl_me_groups;
    public static final int RC_CAMERA = 17;
    public static final int REQUEST_CODE_SCAN = 20;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    private String mPhone;
    private ImUserModel mUserModel;

    /**
     * Static, so it is shared by every MerchantFragment, and whichever instance ran init last sets
     * its value.
     */
    private static int isBackPressed;

    /**
     * Packs the three values into the argument Bundle, which init reads back under the same keys.
     */
    public static MerchantFragment newInstance(int isBackPressed, ImUserModel UserModel, String phone) {
        Bundle args = new Bundle();
        MerchantFragment fragment = new MerchantFragment();
        args.putSerializable("UserModel", UserModel);
        args.putInt("isBackPressed", isBackPressed);
        args.putString("phone", phone);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_merchant;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt returns 0 when the key is missing.
            isBackPressed = args.getInt("isBackPressed");
            mPhone = args.getString("phone");
            mUserModel = (ImUserModel) args.getSerializable("UserModel");
        }
        // Both branches build the same adapter from the user's id and the array_merchant_tag
        // titles; only the source of the user differs.
        if (mUserModel != null) {
            // The id is turned into a String by concatenation with "", and tab 0 is selected after
            // the TabLayout is linked to the pager.
            vp_me_groups.setAdapter(new MerchantFragmentAdapter(getChildFragmentManager(), "" + mUserModel.getId(),getResources().getStringArray(R.array.array_merchant_tag)));
            tl_me_groups.setupWithViewPager(vp_me_groups);
            tl_me_groups.getTabAt(0).select();
        } else {

            requestData(mPhone);
        }
    }

    /**
     * 是否使用eventBus
     *
     * @return 使用
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // Only events with code 32771 are handled here. Their payload must be a JSON string, and a
        // blank payload is ignored.
        if (event.getCode() == 32771) {
            String scanResult = (String) event.getData();
            if (StringUtils.isTrimEmpty(scanResult)) {
                return;
            }
            PickGoodsQrCodeInfo result = GsonUtils.fromJson(scanResult, PickGoodsQrCodeInfo.class);
            // Without an order number there is nothing to open, so only a log line is written.
            if (result == null || StringUtils.isEmpty(result.order_no)) {
                LogUtils.e("订单号有问题");
                return;
            }
            PickGoodsOrderDetailActivity.start(getActivity(), result);
        }
    }

    /**
     * Called from init with the phone argument; on success the fetched user is stored and the
     * pager is built exactly as in init.
     */
    private void requestData(String nickname) {
        RxHttpUtils.createApi(UserApi.class)
                .getSearchUser(MyApplication.getAccessToken(), nickname)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ImUserModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ImUserModel data) {
                        mUserModel = data;
                        vp_me_groups.setAdapter(new MerchantFragmentAdapter(getChildFragmentManager(), "" + data.getId(),getResources().getStringArray(R.array.array_merchant_tag)));
                        tl_me_groups.setupWithViewPager(vp_me_groups);
                        tl_me_groups.getTabAt(0).select();
                    }
                });
    }


    @OnClick({R.id.iv_back, R.id.ll_scan, R.id.ll_release, R.id.ll_order, R.id.ll_commodity})
    @SingleClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // pop leaves this fragment.
                pop();
                break;
            case R.id.ll_scan:
                openScanPage();
                break;
            case R.id.ll_release:
                //发布信息
                EventBusUtil.sendEvent(new Event<>(EventCode.A,
                        new StartBrotherEvent(CreateCategoryFragment.newInstance("1"))));
                break;
            case R.id.ll_order:
                //订单
                EventBusUtil.sendEvent(new Event(EventCode.A,
                        new StartBrotherEvent(OrderFragment.newInstance(1))));
                break;
            case R.id.ll_commodity:
                //商品管理
                EventBusUtil.sendEvent(new Event(EventCode.A,
                        new StartBrotherEvent(MerchandiseManagementFragment.newInstance())));
                break;
        }
    }

    @Override
    public void func(View v) {

    }

    /**
     * With camera permission already held the scanner starts at once; otherwise only the RC_CAMERA
     * permission request is made.
     */
    private void openScanPage() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(_mActivity, perms)) {
            startScan();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.scan_permission_request_text),
                    RC_CAMERA, perms);
        }
    }

    private void startScan() {
        Intent intent = new Intent(getActivity(), CaptureCustomActivity.class);
        intent.putExtra(KEY_TITLE, "扫码");
        intent.putExtra(KEY_IS_CONTINUOUS, true);
        // Uses request code 20, unlike HomeFragment's 19, so the host activity can tell the two
        // scan launches apart by request code.
        ActivityCompat.startActivityForResult(_mActivity, intent, REQUEST_CODE_SCAN, null);
    }
}
