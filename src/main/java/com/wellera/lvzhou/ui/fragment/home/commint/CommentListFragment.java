/*
 * Lists a product's comments and offers a specification popup for adding the product to the cart.
 * newInstance passes the whole product model, and init takes its id and SKU data before building
 * the list and the popup, both of which use those values. onLazyInitView loads the comments;
 * tapping one opens CommentDetailFragment with that comment's id and this product's id. The cart
 * button opens the popup, whose add button calls addShopTrolley with the chosen SKU and quantity.
 * Clicks reach onClickAroundBody through SingleClickAspect and CommentListFragment$AjcClosure1.
 */
package com.wellera.lvzhou.ui.fragment.home.commint;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.ToastUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.GoodCommentListAdapter;
import com.wellera.lvzhou.api.CommentsApi;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseSwipeBackDefFragment;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.model.home.comments.CommentsInfo;
import com.wellera.lvzhou.model.home.comments.CommentsModel;
import com.wellera.lvzhou.model.home.goods.CommodityGoodsModel;
import com.wellera.lvzhou.model.home.goods.GoodsSkuModel;
import com.wellera.lvzhou.model.home.goods.GoodsSkuPInfo;
import com.wellera.lvzhou.model.home.goods.GoodsSkuVInfo;
import com.wellera.lvzhou.model.home.shopcar.ShopTrolleyModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.widget.SpecificationPopup;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentListFragment extends BaseSwipeBackDefFragment {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private GoodCommentListAdapter mAdapter;
    private String id;
    /**
     * Product model from the arguments; addShopTrolley needs its merchant for the request.
     */
    private CommodityGoodsModel mData;
    private GoodsSkuPInfo mSkuPInfo;
    private GoodsSkuVInfo mSkuVInfo;
    /**
     * SKU lookup data handed to SpecificationPopup along with mSkuPInfo and mSkuVInfo.
     */
    private Map<String, GoodsSkuModel> mSkuPInfoMap;
    private SpecificationPopup specificationPopup;

    static {
        initJoinPoints();
    }

    // Describes the onClick execution join point handed to SingleClickAspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("CommentListFragment.java", CommentListFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.home.commint.CommentListFragment",
                        "android.view.View", "view", "", "void"), 158);
    }

    public static CommentListFragment newInstance(CommodityGoodsModel data) {
        Bundle args = new Bundle();
        CommentListFragment fragment = new CommentListFragment();
        args.putSerializable("arg_tag", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The cast assumes "arg_tag" holds a CommodityGoodsModel, as newInstance puts it
            // there.
            mData = (CommodityGoodsModel) arguments.getSerializable("arg_tag");
            if (mData != null) {
                id = mData.getId();
                mSkuPInfo = mData.getSkuPInfo();
                mSkuVInfo = mData.getSkuVInfo();
                mSkuPInfoMap = mData.getSkuPInfoMap();
            }
        }
        initRecycler();
        // Must follow the reading of the arguments, because the popup is created from the SKU
        // fields set above; without a model, it gets nulls.
        initSpecificationPopup();
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new GoodCommentListAdapter(null);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(_mActivity)
                .color(_mActivity.getResources().getColor(R.color.gray98))
                .sizeResId(R.dimen.dp_10).build());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommentsModel item = mAdapter.getItem(position);
            if (item != null) {
                // The product id is passed on as CommentDetailFragment's goods id, which it sends
                // as goods_id when posting.
                start(CommentDetailFragment.newInstance(item.getComment_id(), id));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initSpecificationPopup() {
        specificationPopup = SpecificationPopup.create(_mActivity, mSkuPInfo, mSkuVInfo, mSkuPInfoMap, "", "", "")
                .setDimView(mRecyclerView)
                .setOnAddShopTrolleyClickListener(view -> addShopTrolley(specificationPopup.getSkuModel(), specificationPopup.getGoodsNum()))
                .setOnPurchaseClickListener(view -> ToastUtils.showShort("立即购买")).apply();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestData();
    }

    private void requestData() {
        // With no model in the arguments, id stays null and is sent as such.
        RxHttpUtils.createApi(CommentsApi.class)
                .getCommentList(MyApplication.getAccessToken(), id)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<CommentsInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CommentsInfo data) {
                        mAdapter.setNewData(data.getItems());
                    }
                });
    }

    static final void onClickAroundBody(CommentListFragment fragment, View view, JoinPoint joinPoint) {
        // The popup opens anchored at the bottom of the window; a tap on tv_add_shop_trolley
        // matches no branch and does nothing here.
        if (view.getId() == R.id.tv_shopping_trolley) {
            fragment.specificationPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    // The click runs through SingleClickAspect, which drops repeated taps.
    @OnClick({R.id.tv_shopping_trolley, R.id.tv_add_shop_trolley})
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new CommentListFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 添加购物车
     *
     * @param skuModel 规格
     * @param num      数量
     */
    private void addShopTrolley(GoodsSkuModel skuModel, int num) {
        // Checks run in order, and the first failure shows its toast and stops: no SKU chosen,
        // then a quantity of zero, then a missing model or merchant.
        if (skuModel == null) {
            ToastUtils.showShort("请先选择商品规格");
            return;
        }
        if (num == 0) {
            ToastUtils.showShort("商品数量不能为0");
            return;
        }
        if (mData == null || mData.getMerchant() == null) {
            ToastUtils.showShort("商品信息有误");
            return;
        }
        // Request body: goods id, SKU id, quantity, the fixed source value and the merchant id
        // from the model.
        HashMap<String, Object> map = new HashMap<>();
        map.put("goods_id", id);
        map.put("goods_sku_id", skuModel.getId());
        map.put("num", num);
        map.put("source", 0);
        map.put("merchant_id", mData.getMerchant().getId());
        RxHttpUtils.createApi(GoodsApi.class)
                .addShopCar(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ShopTrolleyModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ShopTrolleyModel data) {
                        ToastUtils.showShort("添加购物车成功");
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_comment_list;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
