/*
 * Shows a product-specification chooser with two option lists: one from pInfo shown vertically in
 * rv_size, one from vInfo shown horizontally in rv_color, plus a cover, price, stock, quantity
 * picker and cart and purchase buttons. Callers use create and the two listener setters, and
 * initViews then wires the views and checks the first item of each list. Each selection stores a
 * p_id or v_id. Once both are set, setCheckData looks up "p_id:v_id" in the SKU map to fill the
 * header and to enable or disable purchase. getSkuModel and getGoodsNum expose the chosen SKU and
 * quantity to the caller.
 */
package com.wellera.lvzhou.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.SpecificationPopPAdapter;
import com.wellera.lvzhou.adapter.home.SpecificationPopVAdapter;
import com.wellera.lvzhou.decoration.HorizontalDividerItemDecoration;
import com.wellera.lvzhou.decoration.VerticalDividerItemDecoration;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.home.goods.GoodsSkuModel;
import com.wellera.lvzhou.model.home.goods.GoodsSkuPInfo;
import com.wellera.lvzhou.model.home.goods.GoodsSkuPModel;
import com.wellera.lvzhou.model.home.goods.GoodsSkuVInfo;
import com.wellera.lvzhou.model.home.goods.GoodsSkuVModel;
import com.wellera.lvzhou.widget.popup.BasePopup;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 商品规格弹窗
 */
public class SpecificationPopup extends BasePopup<SpecificationPopup> {

    private String skuVId;
    private String mCover;
    private ImageView ivCover;
    private QuantityView mQuantityView;
    private String skuPId;
    private View.OnClickListener mAddShopTrolleyListener;
    private View.OnClickListener mPurchaseListener;
    private TextView tvPrice;
    private TextView tvPurchase;
    private TextView tvInventory;
    private TextView tvTitle;
    private Map<String, GoodsSkuModel> mMap;
    private String mPrice;
    private GoodsSkuModel mSkuModel;
    private Context mContext;
    private GoodsSkuPInfo pInfo;
    private GoodsSkuVInfo vInfo;
    private String stockNumber;
    private List<GoodsSkuVModel> vData;
    private List<GoodsSkuPModel> pData;
    /**
     * These two fields hold the index of the checked v item and the checked p item. The value -1
     * means nothing is checked yet, so the first call with position 0 is never skipped by the
     * same-position check.
     */
    private int sCurrentPosition = -1;
    private int cCurrentPosition = -1;
    private SpecificationPopVAdapter vAdapter;
    private SpecificationPopPAdapter pAdapter;

    private SpecificationPopup(Context context,
                               GoodsSkuPInfo pInfo,
                               GoodsSkuVInfo vInfo,
                               Map<String, GoodsSkuModel> map,
                               String cover,
                               String price,
                               String stockNumber
    ) {
        this.pInfo = pInfo;
        this.vInfo = vInfo;
        // The v id defaults to "0", so the first p item checked in initViews already forms a key
        // such as "12:0". Later v selections replace it, but with no v list the key always ends in
        // ":0".
        this.skuVId = "0";
        this.mMap = map;
        // Either info may be null. Its list then stays null, and initViews skips that list
        // entirely.
        if(vInfo!=null){
            this.vData = vInfo.getData();
        }
        if(pInfo!=null){
            this.pData = pInfo.getData();
        }
        this.mCover = cover;
        this.mPrice = price;
        this.mContext = context;
        this.stockNumber = stockNumber;
        setContext(context);
    }

    public static SpecificationPopup create(Context context,
                                            GoodsSkuPInfo pInfo,
                                            GoodsSkuVInfo vInfo,
                                            Map<String, GoodsSkuModel> map,
                                            String cover,
                                            String price,
                                            String stockNumber) {
        return new SpecificationPopup(context,
                pInfo,
                vInfo,
                map,
                cover,
                price,
                stockNumber);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.layout_specification_pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(false)
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews(View v, SpecificationPopup popup) {
        ivCover = (ImageView) findViewById(R.id.iv_cover);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvInventory = (TextView) findViewById(R.id.tv_inventory);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvPurchase = (TextView) findViewById(R.id.tv_purchase);
        TextView tvSize = (TextView) findViewById(R.id.tv_size);
        TextView tvColor = (TextView) findViewById(R.id.tv_color);

        if(pInfo!=null){
            tvSize.setText(pInfo.getTitle());
        }

        if(vInfo!=null){
            tvColor.setText(vInfo.getTitle());
        }

        RecyclerView rvSize = (RecyclerView) findViewById(R.id.rv_size);
        if (pData != null) {
            // Items without their own image get the popup cover written into the model, so they
            // fall back to the cover.
            for(GoodsSkuPModel model: pData){
                if(StringUtils.isTrimEmpty(model.getImg())){
                    model.setImg(mCover);
                }
            }
            pAdapter = new SpecificationPopPAdapter(pData);
            rvSize.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(mContext)
                    .color(Color.WHITE)
                    .sizeResId(R.dimen.dp_10)
                    .build();
            rvSize.addItemDecoration(decoration);
            // The first p item is checked before the adapter is attached. This loads its image
            // and, because skuVId already holds "0", runs a first SKU match that the v block below
            // may replace.
            pAdapter.setOnItemClickListener((adapter, view, position) -> showColorContent(position));
            if(pAdapter.getItemCount()>0){
                showColorContent(0);
            }
            rvSize.setAdapter(pAdapter);
        } else {
            GlideLoader.loadUrlImage(mContext, mCover, ivCover);
            tvPrice.setText("￥" + mPrice);
            tvInventory.setText("库存" + stockNumber + "件");
        }

        if(vData!=null){
            RecyclerView rvColor = (RecyclerView) findViewById(R.id.rv_color);
            vAdapter = new SpecificationPopVAdapter(vData);
            rvColor.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            VerticalDividerItemDecoration dividerItemDecoration = new VerticalDividerItemDecoration.Builder(mContext)
                    .color(Color.WHITE)
                    .sizeResId(R.dimen.dp_10)
                    .build();
            rvColor.addItemDecoration(dividerItemDecoration);
            // Checking the first v item replaces the default "0" and, when a p item is checked,
            // re-runs the match, so the header ends on the first p and first v pair.
            if(vAdapter.getItemCount()>0){
                showSizeContent(0);
            }
            vAdapter.setOnItemClickListener((adapter, view, position) -> showSizeContent(position));
            rvColor.setAdapter(vAdapter);
        }


        findViewById(R.id.iv_close).setOnClickListener(confirmView -> dismiss());
        // Both listeners are read from the fields at this moment. The setters must therefore be
        // called before the views are built; a later call changes only the field.
        findViewById(R.id.tv_shopping_trolley).setOnClickListener(mAddShopTrolleyListener);
        tvPurchase.setOnClickListener(mPurchaseListener);
        mQuantityView = (QuantityView) findViewById(R.id.quantity);
    }

    private void showSizeContent(int position) {
        // Tapping the item that is already checked returns at once, with no repeated lookup.
        if(position==sCurrentPosition){
            return;
        }
        sCurrentPosition = position;
        skuVId = Objects.requireNonNull(vAdapter.getItem(position)).getV_id();
        vAdapter.setItemChecked(position);

        // The match runs only when both ids are non-blank. While no p item is checked, skuPId is
        // still null.
        if (!StringUtils.isTrimEmpty(skuVId) && !StringUtils.isTrimEmpty(skuPId)) {
            setCheckData();
        }
    }

    private void showColorContent(int position) {

        if(position==cCurrentPosition){
            return;
        }

        cCurrentPosition = position;
        pAdapter.setItemChecked(position);
        skuPId = Objects.requireNonNull(pAdapter.getItem(position)).getP_id();

        // If the checked p item has a blank image, the header falls back to the cover; otherwise
        // it shows the item's own image.
        if (StringUtils.isTrimEmpty(Objects.requireNonNull(pAdapter.getItem(position)).getImg())) {
            GlideLoader.loadUrlImage(mContext, mCover, ivCover);
        } else {
            GlideLoader.loadUrlImage(mContext, Objects.requireNonNull(pAdapter.getItem(position)).getImg(), ivCover);
        }

        if (!StringUtils.isTrimEmpty(skuVId) && !StringUtils.isTrimEmpty(skuPId)) {
            setCheckData();
        }
    }

    private void setCheckData() {
        boolean isMatch = false;
        // The key joins p_id and v_id with a colon, p first: for p_id "3" and v_id "7" it is
        // "3:7". Each map key is compared in turn, and the first equal one supplies the SKU.
        String key = skuPId + ":" + skuVId;
        for (Map.Entry<String, GoodsSkuModel> entry : mMap.entrySet()) {
            if (StringUtils.equals(key, entry.getKey())) {
                mSkuModel = entry.getValue();
                setHeadData(mSkuModel);
                isMatch = true;
                break;
            }
        }
        // With no SKU for this pair, purchase is disabled and greyed. The header keeps whatever
        // the last match showed.
        if (!isMatch) {
            tvPurchase.setEnabled(false);
            tvPurchase.setTextColor(mContext.getResources().getColor(R.color.gray));
            tvPurchase.setBackground(mContext.getResources().getDrawable(R.drawable.shape_buy_no_bg));
        } else {
            tvPurchase.setEnabled(true);
            tvPurchase.setTextColor(mContext.getResources().getColor(R.color.white));
            tvPurchase.setBackground(mContext.getResources().getDrawable(R.drawable.shape_buy_now_bg));
        }
    }


    /**
     * Returns this for chaining. It has effect on the button only if called before initViews reads
     * the field.
     */
    public SpecificationPopup setOnAddShopTrolleyClickListener(View.OnClickListener listener) {
        this.mAddShopTrolleyListener = listener;
        return this;
    }

    public SpecificationPopup setOnPurchaseClickListener(View.OnClickListener listener) {
        this.mPurchaseListener = listener;
        return this;
    }

    @SuppressLint("SetTextI18n")
    private void setHeadData(GoodsSkuModel model) {
        // The header takes the matched SKU's market price, its quantity as the stock count and its
        // properties name as the title.
        tvPrice.setText("￥" + model.getMarket_price());
        tvInventory.setText("库存" + model.getQuantity() + "件");
        tvTitle.setText(model.getProterties_name());
    }

    /**
     * Returns the model from the most recent successful match, or null if no pair has matched yet.
     */
    public GoodsSkuModel getSkuModel() {
        return mSkuModel;
    }


    /**
     * Reads the quantity picker, which is assigned only in initViews. Before the views exist the
     * field is null and this call throws a NullPointerException.
     */
    public int getGoodsNum() {
        return mQuantityView.getNum();
    }
}
