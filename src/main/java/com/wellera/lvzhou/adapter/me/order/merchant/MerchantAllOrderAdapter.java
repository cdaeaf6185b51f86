/*
 * Renders a merchant's orders, one row per order, from the first order item plus the order's place
 * time and status string. The status picks a label and colour and decides whether the delete icon
 * shows; only completed orders ("4") get a working delete button. Deleting calls the order API's
 * delOrder with the current access token. On success it removes the matching order from the
 * adapter's data by id. Row taps go to a listener stored through setOnItemClick.
 */
package com.wellera.lvzhou.adapter.me.order.merchant;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.OrderApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.me.order.OrderItemModel;
import com.wellera.lvzhou.model.me.order.OrderModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.RoundImageView;

public class MerchantAllOrderAdapter extends BaseQuickAdapter<OrderModel,BaseViewHolder> {
    /**
     * Set through setOnItemClick; while null, row taps do nothing.
     */
    private OnItemClickListener mItemClickListener;

    public MerchantAllOrderAdapter() {
        super(R.layout.item_merchant_order);
    }

    @Override
    protected void convert( BaseViewHolder helper, OrderModel item) {
        RoundImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
        TextView tvGoodsName = helper.getView(R.id.tv_goods_name);
        TextView tvBuyTime = helper.getView(R.id.tv_buy_time);
        ImageView ivDeleteOrder = helper.getView(R.id.iv_delete_order);
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        // Only the first order item drives the row. If that entry is null, binding stops and the
        // recycled views keep whatever they already held.
        OrderItemModel orderDetail = item.getOrder_item().get(0);
        if (orderDetail == null) {
            return;
        }

        GlideLoader.loadUrlImage(mContext, orderDetail.getGoods_img(), ivGoodsImg);
        tvGoodsName.setText(orderDetail.getGoods_name());
        // The place-order value is inserted after the "下单时间:" label through String.format.
        tvBuyTime.setText(String.format("下单时间:%s",item.getPlace_order()));
        // Statuses "-1", "1", "2", "3" and "5" hide the delete icon and share one text colour.
        // Status "4" shows the icon and uses a different colour. Any other value changes none of
        // these views, so they keep what an earlier binding set.
        switch (item.getStatus()) {
            case "-1":
                // 退换货
                ivDeleteOrder.setVisibility(View.INVISIBLE);
                // Rows are recycled, so a holder last bound to a completed order would otherwise
                // keep a delete lambda for that earlier order.
                ivDeleteOrder.setOnClickListener(null);
                tvOrderStatus.setText("退换货");
                tvOrderStatus.setTextColor(Color.parseColor("#ee0000"));
                break;
            case "1":
                // 待付款
                ivDeleteOrder.setVisibility(View.INVISIBLE);
                ivDeleteOrder.setOnClickListener(null);
                tvOrderStatus.setText("待付款");
                tvOrderStatus.setTextColor(Color.parseColor("#ee0000"));
                break;
            case "2":
                // 待发货
                ivDeleteOrder.setVisibility(View.INVISIBLE);
                ivDeleteOrder.setOnClickListener(null);
                tvOrderStatus.setText("待发货");
                tvOrderStatus.setTextColor(Color.parseColor("#ee0000"));
                break;
            case "3":
                // 待收货
                ivDeleteOrder.setVisibility(View.INVISIBLE);
                ivDeleteOrder.setOnClickListener(null);
                tvOrderStatus.setText("待收货");
                tvOrderStatus.setTextColor(Color.parseColor("#ee0000"));
                break;
            case "5":
                // 已取消
                ivDeleteOrder.setVisibility(View.INVISIBLE);
                ivDeleteOrder.setOnClickListener(null);
                tvOrderStatus.setText("已取消");
                tvOrderStatus.setTextColor(Color.parseColor("#ee0000"));
                break;
            case "4":
                // 已完成
                ivDeleteOrder.setVisibility(View.VISIBLE);
                ivDeleteOrder.setOnClickListener(v -> {
                    deleteOrder(helper.getAdapterPosition(), item.getId());
                });
                tvOrderStatus.setText("已完成");
                tvOrderStatus.setTextColor(Color.parseColor("#00ee00"));
                break;
        }

        // The listener is replaced on every bind and reads the position at tap time, so it reports
        // the row's current place.
        helper.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(MerchantAllOrderAdapter.this, helper.itemView, helper.getAdapterPosition());
            }
        });

    }

    /**
     * Once the server answers, the row to drop is found again by id, so rows added or removed
     * while the request runs do not shift the target. Errors only show a short toast with the
     * message.
     */
    private void deleteOrder(int position,String id){
        RxHttpUtils.createApi(OrderApi.class).delOrder(MyApplication.getAccessToken(),id)
                .compose(Transformer.switchSchedulers()).subscribe(new DataObserver<MessageModel>() {
            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            protected void onSuccess(MessageModel data) {
                // Linear scan that stops at the first order whose id equals the deleted one; if
                // none matches, nothing is removed.
                for (int i = 0; i < getData().size(); i++) {
                    if (TextUtils.equals(getData().get(i).getId(), id)) {
                        remove(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns row taps off.
     */
    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }
}
