/*
 * Shows a product page as two kinds of row. Type 0 is the goods summary built from a
 * CommodityGoodsModel, and type 1 is a web view that loads the detail URL with the app token
 * appended. Once a listener is set, each bound row's root view reports its laid-out height and
 * view type to an OnItemHeightListener on every global layout. The web view answers geolocation
 * prompts using isSameOrigin against detailUrl, which the latest type 1 bind stores.
 */
package com.wellera.lvzhou.adapter.home;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.glide.GlideLoader;
import com.wellera.lvzhou.model.association.UserModel;
import com.wellera.lvzhou.model.home.CommodityModel;
import com.wellera.lvzhou.model.home.goods.CommentModel;
import com.wellera.lvzhou.model.home.goods.CommodityDetailWebViewModel;
import com.wellera.lvzhou.model.home.goods.CommodityGoodsModel;
import com.wellera.lvzhou.model.home.goods.GoodsSkuModel;
import com.wellera.lvzhou.model.home.goods.GoodsSpuModel;
import com.wellera.lvzhou.model.home.goods.GuaranteeModel;
import com.wellera.lvzhou.widget.ProgressWebView;

import java.util.List;
import java.util.Map;

public class CommodityDetailAdapter extends BaseMultiItemQuickAdapter<CommodityModel,BaseViewHolder> {

    /**
     * Stays null until setListener is called; layouts that happen before then report nothing.
     */
    private OnItemHeightListener listener;

    /**
     * The detail URL without the token, kept for the geolocation origin check and overwritten by
     * each type 1 bind.
     */
    private String detailUrl;

    public CommodityDetailAdapter(List<CommodityModel> data) {
        super(data);

        // The casts in convert depend on these types: items reporting type 0 must be
        // CommodityGoodsModel, and items reporting type 1 must be CommodityDetailWebViewModel.
        addItemType(0, R.layout.item_commodity_goods);
        addItemType(1, R.layout.item_commodity_detail);

    }


    @Override
    protected void convert(BaseViewHolder helper, CommodityModel item) {
        switch (item.getItemType()){
            case 0:

                CommodityGoodsModel model = (CommodityGoodsModel) item;
                List<GuaranteeModel> safeguardList = model.getGuarantee();

                // Each optional section is hidden when its data is null or empty, so a recycled
                // row never shows a stale section.
                LinearLayout safeguardLayout = helper.getView(R.id.item_commodity_goods_safeguard_tv);
                if (safeguardList != null && !safeguardList.isEmpty()){
                    safeguardLayout.setVisibility(View.VISIBLE);
                }else {
                    safeguardLayout.setVisibility(View.GONE);
                }

                Map<String, GoodsSkuModel> map = model.getSkuPInfoMap();
                LinearLayout skuLayout = helper.getView(R.id.item_commodity_goods_sku_spec_layout);
                if (map != null && !map.isEmpty()){
                    skuLayout.setVisibility(View.VISIBLE);
                }else {
                    skuLayout.setVisibility(View.GONE);
                }

                List<GoodsSpuModel> goods_spu = model.getGoods_spu();
                LinearLayout parameterLayout = helper.getView(R.id.item_commodity_goods_sku_parameter_layout);
                if (goods_spu != null && !goods_spu.isEmpty()){
                    parameterLayout.setVisibility(View.VISIBLE);
                }else {
                    parameterLayout.setVisibility(View.GONE);
                }

                // A freight value of "0" shows 0.00 as the fee, and any other value shows the
                // freight cost; a min of 99 gives ¥99 followed by a fixed suffix.
                helper.addOnClickListener(R.id.tv_safeguard)
                        .addOnClickListener(R.id.tv_specification)
                        .addOnClickListener(R.id.tv_parameter)
                        .setText(R.id.tv_price, "¥"+model.getMin() + " 起")
                        .setText(R.id.tv_title, model.getName())
                        .setText(R.id.tv_describe, "30天热销" + model.getSales_volume() +"件")
                        .setText(R.id.tv_like_number, model.getLike() +"人点赞")
                        .setText(R.id.tv_address, model.getShip_address())
                        .setText(R.id.tv_express_fee, "快递费："+("0".equals(model.getFreight()) ? "0.00" : model.getFreight_cost()));

                UserModel userModel = model.getUser();
                CommentModel commentModel = model.getComment();
                // The review block and its see-all click need both a user and a comment; if either
                // is missing, the whole block is hidden.
                if (userModel != null && commentModel != null){

                    helper.setText(R.id.tv_commit_number, "商品评价(" + model.getPraise_num() +")")
                            .setText(R.id.tv_user_name, userModel.getNickname())
                            .setText(R.id.tv_content, commentModel.getContent())
                            .setGone(R.id.ll_commit,true);

                    GlideLoader.loadUriImage(mContext, userModel.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
                    helper.addOnClickListener(R.id.tv_all);

                }else {
                    helper.setGone(R.id.ll_commit, false);
                }

                break;
            case 1:
                ProgressWebView webView = helper.getView(R.id.commodity_detail_web_view);
                // This runs on every bind, so the clients are replaced and the settings reapplied
                // on the same view.
                initWebView(webView);
                CommodityDetailWebViewModel webViewModel = (CommodityDetailWebViewModel) item;
                detailUrl = webViewModel.getUrl();
                // The loaded URL carries the token as a query parameter. isSameOrigin compares
                // only scheme, host and port, so it still matches the bare detailUrl.
                String url = webViewModel.getUrl() +"?token="+ MyApplication.getToken();
                webView.loadUrl(url);

                break;
        }
    }

    /**
     * Keeps link navigation inside the view, turns on JavaScript, web storage and geolocation, and
     * keeps the geolocation database in an app-private directory.
     */
    private void initWebView(ProgressWebView view){

        view.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });

        WebSettings webSettings = view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        String dir = mContext.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        view.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Allows geolocation only for the detail page's own origin; false as the last
                // argument means the answer is not remembered.
                callback.invoke(origin, isSameOrigin(origin, detailUrl), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

    }

    /**
     * Two URLs match when their schemes and hosts are equal ignoring case and their ports are
     * equal. A URL with no port, where getPort gives -1, does not match the same URL written with
     * its default port. A null input, or a first URL with no scheme or host, gives false.
     */
    private static boolean isSameOrigin(String first, String second) {
        if (first == null || second == null) {
            return false;
        }
        Uri a = Uri.parse(first);
        Uri b = Uri.parse(second);
        return a.getScheme() != null && a.getHost() != null
                && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The height hook is added after the base bind, so the row already shows this position's
        // data.
        int viewType = getItemViewType(position);
        View view = holder.getView(R.id.root);
        getMeasureHeight(view, viewType);
    }

    /**
     * The lambda reads the listener field when it fires, so a listener set after binding still
     * gets later layouts; the view type it reports is the one captured at the first bind.
     */
    private void getMeasureHeight(View view, int viewType){
        // One listener a view: a row's view keeps its view type, and the listener stays on the
        // window's observer while the row is recycled.
        if (view.getTag(R.id.root) != null) {
            return;
        }
        view.setTag(R.id.root, viewType);
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

            if (listener != null){
                listener.setOnItemHeightListener(view.getHeight(), viewType);
            }

        });
    }
    
    public void setListener(OnItemHeightListener listener) {
        this.listener = listener;
    }
    
    /**
     * Receives a row's height in pixels and its view type.
     */
    public interface OnItemHeightListener{
        void setOnItemHeightListener(int height, int type);
    }

}
