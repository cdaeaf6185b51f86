/*
 * Lists a shop's goods for management, showing sale state and a share-red-packet toggle. Operation
 * and delete taps go to the adapter's child click listener, while the toggle is handled here.
 * changeShareRedPkg posts the goods id with the access token and, on success, replaces the row's
 * model with the one returned and redraws it. The status string sets both the state label and the
 * operation button's text.
 */
package com.wellera.lvzhou.adapter.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.model.shop.GroupShopModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.util.GlideUtils;

import java.util.List;

/**
 * description ：店铺管理店内商品列表适配器
 */
public class MerchandiseManagementAdapter extends BaseQuickAdapter<GroupShopModel, BaseViewHolder> {

    public MerchandiseManagementAdapter(List<GroupShopModel> data) {
        super(R.layout.item_merchandise_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupShopModel item) {
        holder.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_price, "￥" + item.getCostPrice())
                .setText(R.id.tv_sales_volume, "售出" + item.getSalesVolumes())
                .setText(R.id.tv_inventory, "库存" + item.getStockNumber())
                .addOnClickListener(R.id.tv_operation)
                .addOnClickListener(R.id.tv_delete);

        TextView tvShareRedPkg = holder.getView(R.id.tv_share_red_pkg);
        // Type 1 means the toggle is on, so the button offers to turn it off ("关闭圈粉"); every other
        // type offers to turn it on.
        tvShareRedPkg.setText(item.getType() == 1 ? "关闭圈粉" : "开启圈粉");

        // This view is handled directly rather than through addOnClickListener, so the child click
        // listener never sees it.
        holder.getView(R.id.tv_share_red_pkg).setOnClickListener(v -> {
            changeShareRedPkg(item, holder.getAdapterPosition());
        });

        GlideUtils.load(item.getCoverPicture(), (ImageView) holder.getView(R.id.iv_cover));

        // "0" means on sale, "-1" off shelf, "1" deleted. Unknown values display as on sale. The
        // "1" case clears tv_operation's text.
        switch (item.getStatus()) {
            case "0":
                // 上架中, 下架
                holder.setText(R.id.tv_state, "上架中")
                        .setText(R.id.tv_operation, "下架");
                break;
            case "1":
                // 已删除
                holder.setText(R.id.tv_state, "已删除")
                        .setText(R.id.tv_operation, "");
                break;
            case "-1":
                // 下架中, 上架
                holder.setText(R.id.tv_state, "下架中")
                        .setText(R.id.tv_operation, "上架");
                break;
            default:
                holder.setText(R.id.tv_state, "上架中")
                        .setText(R.id.tv_operation, "下架");
                break;
        }
    }

    /**
     * When the response arrives, the row to update is found again by looking up the item in the
     * current data, so a reorder during the request still updates the right row. Errors only show
     * a toast.
     */
    private void changeShareRedPkg(GroupShopModel item, int position) {
        RxHttpUtils.createApi(GoodsApi.class).changeShareRedPkg(MyApplication.getAccessToken(), item.getId())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GroupShopModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GroupShopModel data) {
                        // setData swaps the item at its current index, and
                        // notifyItemChanged redraws that row.
                        int index = getData().indexOf(item);
                        // A negative index means the item left the data while the request ran, so
                        // there is nothing to update.
                        if (index < 0) {
                            return;
                        }
                        setData(index, data);
                        // Data indices are shifted by the header count to get adapter positions:
                        // with one header, data index 3 is row 4.
                        notifyItemChanged(index + getHeaderLayoutCount());
                    }
                });
    }

}
