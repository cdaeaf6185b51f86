/*
 * Shows the user's shopping cart as groups of items, loaded once when the screen is created. The
 * adapter reports row clicks back through callback(), which either deletes an item or starts
 * checkout for it. A delete sends a one-id JSON array to the server and, only after the server
 * succeeds, removes that item from the shared ShopCarInfoList and re-sets it on the adapter.
 * Checkout builds two single-element JSON arrays from the item and opens SettleAccountsActivity.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.Interface.ShopCartCllBack;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.ShoppingTrolleyAdapter;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.model.MessageModel;
import com.wellera.lvzhou.model.home.shopcar.GoodsPriceModel;
import com.wellera.lvzhou.model.home.shopcar.ShopCarInfo;
import com.wellera.lvzhou.model.me.GoodsConfirmModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing ShopCartCllBack lets the adapter hand row clicks to callback().
 */
public class ShoppingCartActivity extends AppCompatActivity implements ShopCartCllBack {

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;

    @BindView(R.id.rl_shopcart)
    RecyclerView mRecyclerView;
    private ShoppingTrolleyAdapter mAdapter;
    /**
     * Assigned only by a successful load, and it is the same list object given to the adapter. A
     * delete changes it in place and then re-sets it.
     */
    private List<List<ShopCarInfo>> ShopCarInfoList;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart);
        ButterKnife.bind(this);

        // Full-screen mode is set first, and then setTitleBar adjusts mToolbar so the toolbar
        // makes room for the status bar.
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();
        ImmersionBar.setTitleBar(this, mToolbar);

        // initView must run first so that mAdapter exists when the load's onSuccess calls
        // setNewData.
        initView();
        getShopCarList();

        mIvBack.setOnClickListener(v -> finish());
    }

    private void initView() {
        // Starts with no data, so rows appear only after setNewData.
        mAdapter = new ShoppingTrolleyAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setCllBack(this);
    }

    /**
     * 获取购物车列表数据
     */
    private void getShopCarList() {
        RxHttpUtils.createApi(GoodsApi.class)
                .getShopCarList(MyApplication.getAccessToken())
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<List<List<ShopCarInfo>>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(List<List<ShopCarInfo>> data) {
                        // Keeps a reference so deleteData can later find and remove items in
                        // place.
                        ShopCarInfoList = data;
                        mAdapter.setNewData(data);
                    }
                });
    }

    /**
     * 删除购物车数据
     */
    private void deleteData(String idListJson, String id) {
        // idListJson is what the server receives, while id locates the single item to remove
        // locally. On error nothing is removed.
        RxHttpUtils.createApi(GoodsApi.class)
                .deleteShopCar(MyApplication.getAccessToken(), idListJson)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<MessageModel>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(MessageModel data) {
                        // 移除该商品（分组为空时移除分组）后即结束遍历
                        outer:
                        for (List<ShopCarInfo> shopCarInfoList : ShopCarInfoList) {
                            for (ShopCarInfo shopCarInfo : shopCarInfoList) {
                                // Matches by id, and only the first match is removed. For example,
                                // with the groups [[a,b],[c]], deleting c leaves [[a,b]], while
                                // deleting a leaves [[b],[c]].
                                if (shopCarInfo.getId().equals(id)) {
                                    // Removes just the item, and the group too once it is empty.
                                    // The removal is followed at once by break outer, so
                                    // iteration never continues over the changed list.
                                    shopCarInfoList.remove(shopCarInfo);
                                    if (shopCarInfoList.isEmpty()) {
                                        ShopCarInfoList.remove(shopCarInfoList);
                                    }
                                    break outer;
                                }
                            }
                        }
                        // Re-sets the whole list, even when no item matched, which redraws all
                        // groups.
                        mAdapter.setNewData(ShopCarInfoList);
                    }
                });
    }

    @Override
    public void callback(View view, ShopCarInfo shopCarInfo) {
        // Only the delete and add views are handled, and clicks from any other view fall through.
        switch (view.getId()) {
            case R.id.tv_delete:
                List<String> stringArrayList = new ArrayList<>();//新建一个存放id的集合
                stringArrayList.add(shopCarInfo.getId());//将选中的id存入集合
                // A one-element list serialises to a JSON array such as ["42"], which is the shape
                // the delete request carries.
                String jsonString1 = GsonUtils.toJson(stringArrayList);
                if (!StringUtils.isTrimEmpty(jsonString1)) {//判断是否为空
                    deleteData(jsonString1, shopCarInfo.getId());
                }

                break;
            case R.id.tv_add:
                //跳转至结算界面
                clearingGoods(shopCarInfo);

                break;
        }
    }


    /**
     * 结算
     *
     * @param shopCarInfo 购物车商品
     */
    private void clearingGoods(ShopCarInfo shopCarInfo) {
        // Two lists are built from the same GoodsConfirmModel. The first holds the group, goods,
        // sku, number and deduction. The second adds the merchant id and source in front of those.
        // The group id is read back without being set in this method.
        List<GoodsPriceModel> goodsPriceModels = new ArrayList<>();
        List<GoodsPriceModel> mgoodsPriceModels = new ArrayList<>();

        GoodsConfirmModel goodsConfirmModel = new GoodsConfirmModel();
        goodsConfirmModel.setGoods_id(shopCarInfo.getGoods_id());
        goodsConfirmModel.setGoods_sku_id(shopCarInfo.getGoods_sku_id());
        goodsConfirmModel.setMerchant_id(shopCarInfo.getMerchant_id());
        goodsConfirmModel.setSource("2");//固定为2
        goodsConfirmModel.setDeduction(null);//可为空
        goodsConfirmModel.setNumber(String.valueOf(shopCarInfo.getNum()));//商品数量

        goodsPriceModels.add(new GoodsPriceModel(goodsConfirmModel.getGroup_id(), goodsConfirmModel.getGoods_id(), goodsConfirmModel.getGoods_sku_id(), goodsConfirmModel.getNumber(), goodsConfirmModel.getDeduction()));//购买商品信息
        mgoodsPriceModels.add(new GoodsPriceModel(goodsConfirmModel.getMerchant_id(), goodsConfirmModel.getSource(), goodsConfirmModel.getGroup_id(), goodsConfirmModel.getGoods_id(), goodsConfirmModel.getGoods_sku_id(), goodsConfirmModel.getNumber(), goodsConfirmModel.getDeduction()));//购买商品信息

        // Both lists go to SettleAccountsActivity as one-element JSON arrays, and the cart item
        // itself is left in place.
        String goodsPriceJson = GsonUtils.toJson(goodsPriceModels);
        String purchaseDetailModelJson = GsonUtils.toJson(mgoodsPriceModels);
        SettleAccountsActivity.startActivity(this, goodsPriceJson, purchaseDetailModelJson);
    }
}
