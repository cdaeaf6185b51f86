/*
 * Shows a product specification popup with a cover image, price, stock count and title at the top,
 * a SKU selector, a quantity picker and two action buttons. setData first fills the header from
 * the goods data. It then builds one Sku per goods_sku entry on a computation thread, looking up
 * attribute names in sku_attr. Back on the main thread it loads that list into the selector and
 * preselects the first entry. Picking a SKU in the selector refreshes the header through the
 * OnSkuListener, and callers read the choice back through getSkuModel and getGoodsNum.
 */
package com.wellera.lvzhou.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.goods.GoodsDetailInfo;
import com.wellera.lvzhou.model.home.goods.GoodsSkuAttr;
import com.wellera.lvzhou.model.home.goods.GoodsSkuAttrItemModel;
import com.wellera.lvzhou.model.home.goods.GoodsSkuModel;
import com.wellera.lvzhou.widget.popup.BasePopup;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格弹窗
 */
public class SpecificationPopup2 extends BasePopup<SpecificationPopup2> {

    private SkuSelectScrollView skuSelectScrollView;
    private ImageView ivCover;
    private TextView tvPrice;
    private TextView tvInventory;
    private TextView tvTitle;
    private TextView tvPurchase;
    private QuantityView mQuantityView;
    private View.OnClickListener mAddShopTrolleyListener;
    private View.OnClickListener mPurchaseListener;
    private GoodsDetailInfo goodsDetailInfo;
    /**
     * Set on the computation thread to the first built Sku and read on the main thread in onNext
     * to preselect it; getSkuModel reads the selector instead of this field.
     */
    private Sku selectedSku = null;
    private Context mContext;

    private SpecificationPopup2(Context context, GoodsDetailInfo info) {
        mContext = context;
        this.goodsDetailInfo = info;
        setContext(context);
    }

    public static SpecificationPopup2 create(Context context, GoodsDetailInfo goodsDetailInfo) {
        return new SpecificationPopup2(context, goodsDetailInfo);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.layout_specification_pop_2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

    @Override
    protected void initViews(View view, SpecificationPopup2 popup) {
        ivCover = findViewById(R.id.iv_cover);
        tvPrice = findViewById(R.id.tv_price);
        tvInventory = findViewById(R.id.tv_inventory);
        tvTitle = findViewById(R.id.tv_title);
        tvPurchase = findViewById(R.id.tv_purchase);
        skuSelectScrollView = findViewById(R.id.sku_select_scroll_view);
        findViewById(R.id.iv_close).setOnClickListener(view1 -> dismiss());
        // The listener fields are read here, so setOnAddShopTrolleyClickListener and
        // setOnPurchaseClickListener take effect only if called before this runs; an unset field
        // leaves the button with no listener.
        findViewById(R.id.tv_shopping_trolley).setOnClickListener(mAddShopTrolleyListener);
        tvPurchase.setOnClickListener(mPurchaseListener);
        mQuantityView = findViewById(R.id.quantity);
        skuSelectScrollView.setListener(new OnSkuListener() {
            @Override
            public void onSelect(SkuAttribute attribute) {
                LogUtils.d(attribute.toString());
            }

            @Override
            public void onUnselected(SkuAttribute attribute) {

            }

            @Override
            public void onSkuSelected(Sku sku) {
                LogUtils.d(sku.toString());
                GlideLoader.loadUrlImage(mContext, sku.getMainImage(), ivCover);

                tvPrice.setText("￥" + sku.getSellingPrice());
                tvInventory.setText("库存" + sku.getStockQuantity() + "件");
                tvTitle.setText(sku.getProtertiesName());
            }
        });
        // Called last so every header view and the selector are already bound when data arrives.
        setData();
    }

    private void setData() {
        // With no SKU map the header falls back to the goods' own cover, cost price and stock, the
        // title keeps its layout text, and no list is built.
        if (goodsDetailInfo.getGoods_sku() == null || goodsDetailInfo.getGoods_sku().isEmpty()) {
            GlideLoader.loadUrlImage(mContext, goodsDetailInfo.getCover_picture(), ivCover);
            tvPrice.setText("￥" + goodsDetailInfo.getCost_price());
            tvInventory.setText("库存" + goodsDetailInfo.getStock_number() + "件");
            return;
        }

        // The header is prefilled from the map's first key in iteration order before the list
        // exists; onNext later overwrites it with the first built Sku.
        String firstKey = (String) goodsDetailInfo.getGoods_sku().keySet().toArray()[0];
        GoodsSkuModel firstSkuModel = goodsDetailInfo.getGoods_sku().get(firstKey);
        // The SKU image is used only when it is not blank after trimming; otherwise the goods
        // cover is shown.
        if (firstSkuModel != null && !StringUtils.isTrimEmpty(firstSkuModel.getPath_images())) {
            GlideLoader.loadUrlImage(mContext, firstSkuModel.getPath_images(), ivCover);
        } else {
            GlideLoader.loadUrlImage(mContext, goodsDetailInfo.getCover_picture(), ivCover);
        }

        tvPrice.setText("￥" + firstSkuModel.getMarket_price());
        tvInventory.setText("库存" + firstSkuModel.getQuantity() + "件");
        tvTitle.setText(StringUtils.isTrimEmpty(firstSkuModel.getProterties_name()) ? "" : firstSkuModel.getProterties_name());

        // Building the list runs on a computation thread; only onNext touches views, after the
        // switch to the main thread.
        Observable.just(goodsDetailInfo)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map(new Function<GoodsDetailInfo, List<Sku>>() {

                    @Override
                    public List<Sku> apply(GoodsDetailInfo goodsDetailInfo) throws Exception {

                        List<Sku> list = new ArrayList<>();
                        List<GoodsSkuAttr> goodsSkuAttrs = goodsDetailInfo.getSku_attr();

                        for (String key : goodsDetailInfo.getGoods_sku().keySet()) {
                            GoodsSkuModel skuModel = goodsDetailInfo.getGoods_sku().get(key);
                            Sku sku = new Sku();
                            sku.setId(skuModel.getId());
                            // A SKU is marked in stock only when its quantity is above zero.
                            sku.setInStock(Integer.valueOf(skuModel.getQuantity()) > 0);
                            // Quantity and price strings are parsed here; a string that does not
                            // parse throws inside map, which RxJava routes to onError, so the
                            // selector never receives a list.
                            sku.setStockQuantity(Integer.valueOf(skuModel.getQuantity()));
                            sku.setMainImage(skuModel.getPath_images());
                            // Both origin and selling price come from market_price, so the two are
                            // always equal.
                            sku.setOriginPrice(Double.valueOf(skuModel.getMarket_price()));
                            sku.setSellingPrice(Double.valueOf(skuModel.getMarket_price()));
                            sku.setProtertiesName(skuModel.getProterties_name());
                            sku.setProterties(skuModel.getProterties());

                            List<SkuAttribute> mAttributes = new ArrayList<>();
                            // The key holds one item id per attribute, in sku_attr order: key
                            // "12:30" takes the item with id 12 from the first attribute and the
                            // item with id 30 from the second, each under its attribute title. Ids
                            // are compared as text, ignoring case, and an id with no matching item
                            // leaves that value unset.
                            String[] keys = key.split(":");
                            for (int i = 0; i < keys.length; i++) {
                                SkuAttribute skuAttribute = new SkuAttribute();
                                GoodsSkuAttr skuAttr = goodsSkuAttrs.get(i);
                                skuAttribute.setKey(skuAttr.getTitle());
                                for (GoodsSkuAttrItemModel itemModel : skuAttr.getData()) {
                                    if (StringUtils.equalsIgnoreCase(String.valueOf(itemModel.getId()), keys[i])) {
                                        skuAttribute.setValue(itemModel.getName());
                                        break;
                                    }
                                }
                                mAttributes.add(skuAttribute);
                            }
                            sku.setAttributes(mAttributes);
                            list.add(sku);
                        }
                        // The first built Sku becomes the preselection; an empty map never reaches
                        // here because setData returned earlier.
                        if (!list.isEmpty()){
                            selectedSku = list.get(0);
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Sku>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Sku> list) {
                        if (list != null && !list.isEmpty()) {
                            skuSelectScrollView.setSkuList(list);
                        }
                        // The preselected SKU is pushed to the selector and also written to the
                        // header, replacing the values prefilled in setData.
                        if (selectedSku != null) {
                            skuSelectScrollView.setSelectedSku(selectedSku);
                            GlideLoader.loadUrlImage(mContext, selectedSku.getMainImage(), ivCover);
                            tvPrice.setText("￥" + selectedSku.getSellingPrice());
                            tvInventory.setText("库存" + selectedSku.getStockQuantity() + "件");
                            tvTitle.setText(selectedSku.getProtertiesName());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only prints the trace, so the header keeps the prefilled
                        // values.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    public SpecificationPopup2 setOnAddShopTrolleyClickListener(View.OnClickListener addShopTrolleyClickListener) {
        this.mAddShopTrolleyListener = addShopTrolleyClickListener;
        return this;
    }

    public SpecificationPopup2 setOnPurchaseClickListener(View.OnClickListener purchaseClickListener) {
        this.mPurchaseListener = purchaseClickListener;
        return this;
    }

    /**
     * Rebuilds a GoodsSkuModel from the selector's current Sku, which this local shadows the field
     * with, and returns null when nothing is selected. market_price receives the selling price,
     * itself parsed from market_price, and quantity receives the stock count as text.
     */
    public GoodsSkuModel getSkuModel() {
        GoodsSkuModel skuModel = null;
        Sku selectedSku = skuSelectScrollView.getSelectedSku();
        if (selectedSku != null) {
            skuModel = new GoodsSkuModel();
            skuModel.setId(selectedSku.getId());
            skuModel.setMarket_price(String.valueOf(selectedSku.getSellingPrice()));
            skuModel.setPath_images(selectedSku.getMainImage());
            skuModel.setProterties_name(selectedSku.getProtertiesName());
            skuModel.setQuantity(String.valueOf(selectedSku.getStockQuantity()));
            skuModel.setProterties(selectedSku.getProterties());
        }
        return skuModel;
    }

    /**
     * Returns the count currently chosen in the quantity picker.
     */
    public int getGoodsNum() {
        return mQuantityView.getNum();
    }
}
