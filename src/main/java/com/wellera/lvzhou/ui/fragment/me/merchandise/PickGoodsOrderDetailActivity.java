/*
 * Shows one merchant order reached through a pickup QR code and lets the merchant confirm the
 * pickup. start() packs the scanned PickGoodsQrCodeInfo into the intent, and init() reads back its
 * order number and pickup code, fetches the order detail to fill the views, and wires the copy and
 * submit buttons. Submit opens a notice dialog whose confirm button posts the order number, pickup
 * code and description. The activity finishes when either request fails, when the detail comes
 * back null, or when the confirm succeeds with a result. The dialog is held in a field so that
 * onDestroy can dismiss it.
 */
package com.wellera.lvzhou.ui.fragment.me.merchandise;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.OrderApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.me.order.OrderItemModel;
import com.wellera.lvzhou.model.me.order.OrderModel;
import com.wellera.lvzhou.model.me.order.SubmitPickResult;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.RoundImageView;
import com.gyf.immersionbar.ImmersionBar;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class PickGoodsOrderDetailActivity extends BaseActivity {
    private ImageView mIvBack;
    private RoundImageView mIvGoodsImg;
    private TextView mTvGoodsName, mTvGoodsPrice, mTvGoodsNum, mTvTotalPrice2, mTvTotalPrice3, mTvOrderNo, mTvOrderTime;
    private TextView mBtnCopy, mBtnSubmit;
    private String orderNo, pickNo;
    private String pickContent = "";
    /**
     * Formats amounts with the yuan sign, a space and exactly two decimals. For example, 12.5
     * becomes "¥ 12.50" and 3 becomes "¥ 3.00".
     */
    private DecimalFormat df = new DecimalFormat("¥ 0.00");
    /**
     * Each call to showNotice builds a new Dialog and overwrites this reference, so dismissNotice
     * only reaches the most recent one.
     */
    private Dialog dialog;
    private ClipboardManager clipboardManager;

    /**
     * The info travels as the "codeInfo" extra that init() reads without a fallback, so the
     * activity should be opened through this method.
     */
    public static void start(Context context, PickGoodsQrCodeInfo pickGoodsQrCodeInfo) {
        Intent intent = new Intent(context, PickGoodsOrderDetailActivity.class);
        intent.putExtra("codeInfo", pickGoodsQrCodeInfo);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_pick_goods_order_detail;
    }

    private void findView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvGoodsImg = (RoundImageView) findViewById(R.id.iv_goods_img);
        mTvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        mTvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        mTvGoodsNum = (TextView) findViewById(R.id.tv_goods_num);
        mTvTotalPrice2 = (TextView) findViewById(R.id.tv_total_price2);
        mTvTotalPrice3 = (TextView) findViewById(R.id.tv_total_price3);
        mTvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        mTvOrderTime = (TextView) findViewById(R.id.tv_order_time);
        mBtnCopy = (TextView) findViewById(R.id.btn_copy);
        mBtnSubmit = (TextView) findViewById(R.id.btn_submit);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();

        // The views must be bound before any listener is attached or text is set, because the
        // fields stay null until then.
        findView();
        mIvBack.setOnClickListener(v -> finish());
        PickGoodsQrCodeInfo pickGoodsQrCodeInfo =
                (PickGoodsQrCodeInfo) getIntent().getSerializableExtra("codeInfo");
        // order_no feeds the detail request, the copy button and the submit parameters.
        // Self_ExtraNO is only sent on submit, as self_raising_no.
        orderNo = pickGoodsQrCodeInfo.order_no;
        pickNo = pickGoodsQrCodeInfo.Self_ExtraNO;
        getOrderDetail(orderNo);

        mBtnCopy.setOnClickListener(v -> {
            // A null or empty order number copies nothing.
            if (TextUtils.isEmpty(orderNo)) return;
            if (clipboardManager == null) {
                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            }
            ClipData clipData = ClipData.newPlainText(null, orderNo);
            clipboardManager.setPrimaryClip(clipData);
        });
        //弹窗
        mBtnSubmit.setOnClickListener(v -> showNotice());
    }

    private void showNotice() {
        dialog = new Dialog(this);
        View contentView = View.inflate(this, R.layout.dialog_pick_goods_notice, null);
        dialog.setContentView(contentView);
        dialog.show();
        // Confirm starts the request without dismissing the dialog. The dialog goes away when a
        // callback finishes the activity and onDestroy runs dismissNotice.
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(v -> submitPick());
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismissNotice());
    }

    private void dismissNotice() {
        // The isShowing guard lets this run from both the cancel button and onDestroy, including
        // when no dialog was ever created.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private void submitPick() {
        Map<String, Object> params = new HashMap<>();
        params.put("order_no", orderNo);
        params.put("self_raising_no", pickNo);
        // pickContent starts as an empty string, so the description key is never sent as null.
        params.put("raising_desc", pickContent);
        RxHttpUtils.createApi(OrderApi.class)
                .confirmPickGoods(MyApplication.getAccessToken(), params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<SubmitPickResult>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                        finish();
                    }

                    @Override
                    protected void onSuccess(SubmitPickResult data) {
                        // A null result shows no message and leaves both the activity and the
                        // dialog open.
                        if (data != null) {
                            ToastUtils.showShort(data.message);
                            finish();
                        }
                    }
                });
    }

    private void getOrderDetail(String orderId) {
        // Both callbacks dismiss the loading dialog first, so every way out of the request clears
        // it.
        showLoadingDialog(this, "");
        RxHttpUtils.createApi(OrderApi.class)
                .getMerchantOrderDetail(MyApplication.getAccessToken(), orderId, "order_item")
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<OrderModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissDialog();
                        ToastUtils.showShort(errorMsg);
                        finish();
                    }

                    @Override
                    protected void onSuccess(OrderModel data) {
                        dismissDialog();
                        if (data == null) {
                            finish();
                            return;
                        }
                        // Only the first entry of the order's item list is displayed, so the
                        // response must contain at least one item.
                        OrderItemModel orderItemModel = data.getOrder_item().get(0);
                        GlideLoader.loadUrlImage(PickGoodsOrderDetailActivity.this, orderItemModel.getGoods_img(), mIvGoodsImg);
                        mTvGoodsName.setText(orderItemModel.getGoods_name());
                        // The quantity gets an x prefix; for example, 2 becomes "x2".
                        mTvGoodsNum.setText(String.format("x%s", orderItemModel.getNumber()));
                        mTvGoodsPrice.setText(df.format(orderItemModel.getCurrent_price()));
                        mTvTotalPrice2.setText(df.format(orderItemModel.getTotal_price()));
                        // Freight and voucher deduction use the same currency format inside one
                        // label. For example, freight 5 and deduction 10 give "(运费¥ 5.00,代金券优惠¥
                        // 10.00)".
                        mTvTotalPrice3.setText(String.format("(运费%s,代金券优惠%s)",
                                df.format(data.getFreight_cost()), df.format(orderItemModel.getDeduction())));
                        mTvOrderNo.setText(String.format("订单编号：%s", data.getOrder_no()));
                        mTvOrderTime.setText(String.format("下单时间：%s", data.getPlace_order()));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a notice dialog that is still showing from outliving its activity
        // window.
        dismissNotice();
    }
}
