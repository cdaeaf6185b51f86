/*
 * Shows a merchant the details of one order. The order number arrives through the intent extra
 * that start sets, and init reads it, binds the views and wires the back arrow. getOrderDetail
 * then requests the order while a loading dialog is up. On success, setData fills each row from
 * the order's fields and its first item. getOrderStatus turns the status code into a label and
 * hides the logistics rows for states without a shipment. The chat button opens a private RongIM
 * conversation with the buyer.
 */
package com.wellera.lvzhou.ui.fragment.me.merchandise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.OrderApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.model.me.order.OrderItemModel;
import com.wellera.lvzhou.model.me.order.OrderModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.MerchantOrderDetailItemView;
import com.gyf.immersionbar.ImmersionBar;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * @Description 商家-订单详情
 * 状态: 1 待付款, 2 待发货, 3 待收货, 4 已完成, 5 已取消, -1 退换货, 其他 已完成
 */
public class MerchantOrderDetailActivity extends BaseActivity {


    private ImageView mIvBack;
    private MerchantOrderDetailItemView mGoodsName;
    private MerchantOrderDetailItemView mGoodsNumber;
    private MerchantOrderDetailItemView mGoodsAttribute;
    private MerchantOrderDetailItemView mOrderStatus;
    private MerchantOrderDetailItemView mOrderNumber;
    private MerchantOrderDetailItemView mLogisticsCompany;
    private MerchantOrderDetailItemView mLogisticsNumber;
    private MerchantOrderDetailItemView mLogisticsAddress;
    private MerchantOrderDetailItemView mContactPerson;
    private MerchantOrderDetailItemView mPhoneNumber;
    private MerchantOrderDetailItemView mConnectBuyer;
    private ImageView mBtnConnectBuyer;


    /**
     * Read from the intent in init and sent by getOrderDetail, so init must set it before the
     * request starts.
     */
    private String orderNo;
    private MerchantOrderDetailItemView mGoodsQuantity;


    /**
     * The "orderNo" extra key must match the key that init reads back.
     */
    public static void start(Context activity, String orderNo) {
        Intent intent = new Intent(activity, MerchantOrderDetailActivity.class);
        intent.putExtra("orderNo", orderNo);
        activity.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_merchant_detail;
    }

    private void findView() {
        mIvBack = findViewById(R.id.iv_back);
        mGoodsName = findViewById(R.id.goods_name);
        mGoodsNumber = findViewById(R.id.goods_number);
        mGoodsAttribute = findViewById(R.id.goods_attribute);
        mOrderStatus = findViewById(R.id.order_status);
        mOrderNumber = findViewById(R.id.order_number);
        mLogisticsCompany = findViewById(R.id.logistics_company);
        mLogisticsNumber = findViewById(R.id.logistics_number);
        mLogisticsAddress = findViewById(R.id.logistics_address);
        mContactPerson = findViewById(R.id.contact_person);
        mPhoneNumber = findViewById(R.id.phone_number);
        mConnectBuyer = findViewById(R.id.connect_buyer);
        mBtnConnectBuyer = findViewById(R.id.btn_connect_buyer);
        mGoodsQuantity = findViewById(R.id.goods_quantity);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).fullScreen(true).init();
        findView();
        mIvBack.setOnClickListener(v -> finish());

        // This is null if the activity was started without the extra, and the request is still
        // sent with it.
        orderNo = getIntent().getStringExtra("orderNo");

        getOrderDetail();
    }

    private void getOrderDetail() {
        // Both the error callback and the success callback dismiss this dialog, so it closes
        // whichever way the call ends.
        showLoadingDialog(this, "加载中。。。");
        // The access token, the order number and the literal "order_item" are passed together, and
        // setData reads the returned getOrder_item list.
        RxHttpUtils.createApi(OrderApi.class).getMerchantOrderDetail(MyApplication.getAccessToken(), orderNo, "order_item")
                .compose(Transformer.switchSchedulers()).subscribe(new DataObserver<OrderModel>() {
            @Override
            protected void onError(String errorMsg) {
                dismissDialog();
                ToastUtils.showShort(errorMsg);
            }

            @Override
            protected void onSuccess(OrderModel data) {
                dismissDialog();
                setData(data);
            }
        });
    }

    /**
     * This runs once per successful load. The back arrow also gets its listener in init, so it
     * works before the detail arrives. Only the first entry of order_item is shown, and the list
     * must hold at least one entry or get(0) throws.
     */
    private void setData(OrderModel orderModel) {
        mIvBack.setOnClickListener(v -> finish());
        mGoodsName.setName(orderModel.getOrder_item().get(0).getGoods_name());
        mGoodsNumber.setName(orderModel.getOrder_item().get(0).getItem_number());
        mGoodsAttribute.setName(orderModel.getOrder_item().get(0).getAttribute());
        mGoodsQuantity.setName(orderModel.getOrder_item().get(0).getNumber());

        // Converting the status also sets the visibility of the logistics company and number rows.
        // The call therefore changes the layout as well as producing the label.
        String orderStatus = getOrderStatus(orderModel.getStatus());
        mOrderStatus.setName(orderStatus);
        mOrderNumber.setName(orderModel.getOrder_no());
        mLogisticsCompany.setName(orderModel.getShipping_compname());
        mLogisticsNumber.setName(orderModel.getShipping_sn());
        mLogisticsAddress.setName(orderModel.getUser_address());
        mContactPerson.setName(orderModel.getUser_name());
        mPhoneNumber.setName(orderModel.getUser_phone());

        mPhoneNumber.setName(orderModel.getUser_phone());
        // The lambda captures this load's orderModel. The conversation's target is the buyer's IM
        // identifier and its title is the buyer's name.
        mBtnConnectBuyer.setOnClickListener(v -> {
            RongIM.getInstance().startConversation(MerchantOrderDetailActivity.this,
                    Conversation.ConversationType.PRIVATE, orderModel.getIm_identifier(), orderModel.getUser_name());
        });


    }

    /**
     * Maps the status string to a label. "1", "2" and "5" also hide the logistics company and
     * number rows, for example "2" gives 待发货 with both rows gone. "3" and "-1" leave the rows'
     * visibility unchanged. "4" and any unlisted code fall through to 已完成. A null status throws in
     * the switch.
     */
    private String getOrderStatus(String status) {
        switch (status) {
            case "1":
                mLogisticsCompany.setVisibility(View.GONE);
                mLogisticsNumber.setVisibility(View.GONE);
                return "待付款";
            case "2":
                mLogisticsCompany.setVisibility(View.GONE);
                mLogisticsNumber.setVisibility(View.GONE);
                return "待发货";
            case "3":
                return "待收货";
            case "5":
                mLogisticsCompany.setVisibility(View.GONE);
                mLogisticsNumber.setVisibility(View.GONE);
                return "已取消";
            case "-1":
                return "退换货";
            case "4":
            default:
                return "已完成";
        }
    }
}
