/*
 * Shows one goods item's detail page as a list with a square banner or video header, a goods
 * section and a web detail section, plus a toolbar and tabs that follow the scroll. init reads the
 * goods id and optional group id from the arguments and builds the list, and onLazyInitView then
 * requests the detail. That response fills the list, the banner, the video length label and the
 * three popups. The specification popup's add-to-cart and buy callbacks lead to addShopTrolley,
 * which posts to the cart API, or to clearingGoods, which turns the order line into JSON and opens
 * the confirm-order page. Header clicks go through SingleClickAspect and OnClickClosure before
 * onClickBody handles them.
 */
package com.wellera.lvzhou.ui.fragment.home.goods;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.CommodityDetailAdapter;
import com.wellera.lvzhou.api.ApiHelper;
import com.wellera.lvzhou.api.GoodsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.glide.GlideImageLoader;
import com.wellera.lvzhou.model.home.CommodityModel;
import com.wellera.lvzhou.model.home.goods.CommodityDetailWebViewModel;
import com.wellera.lvzhou.model.home.goods.CommodityGoodsModel;
import com.wellera.lvzhou.model.home.goods.GoodsAlbumModel;
import com.wellera.lvzhou.model.home.goods.GoodsDetailInfo;
import com.wellera.lvzhou.model.home.goods.GoodsSkuModel;
import com.wellera.lvzhou.model.home.goods.GoodsSkuPInfo;
import com.wellera.lvzhou.model.home.goods.GoodsSkuVInfo;
import com.wellera.lvzhou.model.home.goods.GoodsSpuModel;
import com.wellera.lvzhou.model.home.goods.GoodsVideoInfo;
import com.wellera.lvzhou.model.home.goods.GuaranteeModel;
import com.wellera.lvzhou.model.home.shopcar.ShopTrolleyModel;
import com.wellera.lvzhou.model.me.GoodsConfirmModel;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.fragment.ConfirmOrderHtmlFragment;
import com.wellera.lvzhou.ui.fragment.home.commint.CommentListFragment;
import com.wellera.lvzhou.ui.fragment.home.shop.ShoppingTrolleyFragment;
import com.wellera.lvzhou.util.ProjectUtils;
import com.wellera.lvzhou.widget.CommodityPopup;
import com.wellera.lvzhou.widget.SafeguardPopup;
import com.wellera.lvzhou.widget.SpecificationPopup2;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements the adapter's child-click listener so that the specification, parameter, safeguard
 * and see-all views inside list items are handled in onItemChildClick.
 */
public class CommodityDetailFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created with no data; setViewData later gives it the goods model and then the web-view
     * model, below the banner header.
     */
    private CommodityDetailAdapter mAdapter;

    /**
     * Read from "arg_tag" and sent as goods_id in both cart and order requests.
     */
    private String goodId;
    /**
     * Read from "arg_name"; when null or blank, cart and order requests use source 2 with an empty
     * group_id, otherwise source 1 with this id.
     */
    private String groupId;

    @BindView(R.id.vw_detail)
    View vwDetail;
    @BindView(R.id.vw_goods)
    View vwGoods;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    // 累计滚动距离
    private float totalDy;
    /**
     * Scroll offsets reported by the adapter listener, where item1 marks where the detail tab
     * takes over; while either is still 0, onScrolled never switches tabs and the tab taps in
     * onClickBody do not scroll.
     */
    private int item1 = 0;
    private int item2 = 0;
    /**
     * The banner is square, so this width is also its height.
     */
    private int mScreenWidth;
    private Banner banner;
    private CommodityPopup parameterPopup;
    private SafeguardPopup safeguardPopup;
    private SpecificationPopup2 specificationPopup2;
    /**
     * Scroll distance over which the toolbar fades in: the screen width minus the status bar
     * height, for example 1080 - 72 = 1008.
     */
    private int mBannerHeight;

    /**
     * Banner image URLs, with the cover picture first and then the album pictures.
     */
    private ArrayList<String> list = new ArrayList<>();
    private RelativeLayout rlVideo;
    private VideoView videoView;
    private TextView tvPlay = null;
    private ImageView ivClose = null;
    /**
     * Set only when the detail has a non-blank cover video; until then the play button does
     * nothing.
     */
    private String videoUri;

    /**
     * Passes only the goods id, so groupId stays null and cart and order requests use source 2.
     */
    public static CommodityDetailFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        CommodityDetailFragment fragment = new CommodityDetailFragment();
        bundle.putString("arg_tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Passes a group id as well, which makes cart and order requests use source 1.
     */
    public static CommodityDetailFragment newInstance(String tag, String name) {
        Bundle bundle = new Bundle();
        CommodityDetailFragment fragment = new CommodityDetailFragment();
        bundle.putString("arg_tag", tag);
        bundle.putString("arg_name", name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.top)
    ConstraintLayout top;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Resets the bar settings for this fragment and registers the toolbar as its title bar.
        ImmersionBar.with(this).reset().titleBar(toolbar).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_commodity_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            goodId = bundle.getString("arg_tag");
            groupId = bundle.getString("arg_name");
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new CommodityDetailAdapter(null);
        mRecyclerView.setAdapter(mAdapter);

        // Must be set before addHeaderView, because the banner's height is taken from it.
        mScreenWidth = ScreenUtils.getScreenWidth();
        addHeaderView();
        mBannerHeight = mScreenWidth - ImmersionBar.getStatusBarHeight(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list moves and resumed once it is idle, so
                // scrolling does not compete with decoding.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //开启glide加载图片
                    Glide.with(_mActivity).resumeRequests();
                } else {
                    Glide.with(_mActivity).pauseRequests();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adds up the per-event deltas to get the current offset, and clamps at 0 so an
                // overscroll never leaves a negative offset.
                totalDy += dy;
                if (totalDy < 0) {
                    totalDy = 0;
                }
                // Tabs follow the scroll only after both offsets are known; at exactly item1
                // neither style is applied, so the current tab stays.
                if (item2 != 0 && item1 != 0) {
                    if (totalDy < item1) {
                        goodsStyle();
                    } else if (totalDy > item1) {
                        detailStyle();
                    }
                }
                // Inside the banner range the toolbar alpha is offset / mBannerHeight, e.g. 504 /
                // 1008 = 0.5; the top layer stays fully visible below 0.3 and is hidden from there
                // on, and past the banner the toolbar is opaque.
                if (totalDy < mBannerHeight) {
                    float alpha = totalDy / mBannerHeight;
                    toolbar.setAlpha(alpha);
                    if (alpha < 0.3) {
                        top.setAlpha(1);
                    } else {
                        top.setAlpha(0f);
                    }
                } else {
                    top.setAlpha(0);
                    toolbar.setAlpha(1);
                }
            }
        });

        // 记录商品区与详情区的位置，用于切换顶部标签
        mAdapter.setListener((position, item) -> {
            // Position 0 is ignored. For item 0 at position 500 with a 1008 banner height, item1 =
            // 500 + 504 = 1004; for item 1 at 2000 on a 1080 screen, item2 = 1004 + 920 = 1924, so
            // item2 depends on item1 being reported first.
            if (position != 0) {
                if (item == 0) {
                    item1 = position + (mBannerHeight / 2);
                } else if (item == 1) {
                    item2 = item1 + (position - mScreenWidth);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(this);
    }

    private void addHeaderView() {
        // Inflated against the list without attaching, so the adapter can place it as the header.
        View headerView = LayoutInflater.from(_mActivity).inflate(R.layout.head_goods_banner, mRecyclerView, false);
        banner = headerView.findViewById(R.id.banner);
        // Gives the banner a height equal to the screen width, which makes it square.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, mScreenWidth);
        banner.setLayoutParams(params);
        rlVideo = headerView.findViewById(R.id.rl_video);
        videoView = headerView.findViewById(R.id.video_view);
        tvPlay = headerView.findViewById(R.id.tv_play);
        // Playing hides the play label, shows the video layer over the banner and stops the
        // banner's autoplay; close undoes each step.
        tvPlay.setOnClickListener(v -> {
            // Taps are ignored until a cover video URI has arrived.
            if (StringUtils.isTrimEmpty(videoUri)) {
                return;
            }
            tvPlay.setVisibility(View.GONE);
            videoView.setVideoPath(videoUri);
            rlVideo.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
            videoView.start();
            // ivClose is looked up after this listener is set; this works because the lambda reads
            // the field only when it is clicked.
            ivClose.setVisibility(View.VISIBLE);
            banner.stopAutoPlay();
        });
        ivClose = headerView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            rlVideo.setVisibility(View.GONE);
            videoView.stopPlayback();
            videoView.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            tvPlay.setVisibility(View.VISIBLE);
            banner.startAutoPlay();
        });
        // Added while the adapter has no data, so the banner stays above the items that
        // setViewData adds later.
        mAdapter.addHeaderView(headerView);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        requestData();
    }

    private void requestData() {
        // Fetches the detail using the access token and goodId; on an error the message is shown
        // as a toast and nothing on screen changes.
        RxHttpUtils.createApi(GoodsApi.class)
                .getGoodsDetails(MyApplication.getAccessToken(), goodId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<GoodsDetailInfo>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(GoodsDetailInfo data) {
                        // A null body leaves the page empty, with no popups built.
                        if (null == data) {
                            return;
                        }
                        // Stored before the popups are built, because SpecificationPopup2.create
                        // and the buy and cart checks read it.
                        mGoodsInfo = data;
                        // The video length lookup runs only when there is a cover video, so the
                        // play label stays as inflated otherwise.
                        if (!StringUtils.isTrimEmpty(data.getCover_video())) {
                            videoUri = data.getCover_video();
                            getVideoLength(videoUri);
                        }
                        setViewData(data);
                        List<GoodsAlbumModel> albumModelList = data.getGoods_album();
                        if (null != albumModelList) {
                            setBannerData(albumModelList, data.getCover_picture());
                        }
                        List<GuaranteeModel> guaranteeModelList = data.getGuarantee();
                        if (null != guaranteeModelList) {
                            initSafeguardPop(guaranteeModelList);
                        }
                        // The specification popup is built on every successful load, while the
                        // safeguard and parameter popups are built only when their lists exist;
                        // onItemChildClick checks the same lists before showing them.
                        initSpecificationPopup(data.getGoods_sku_p(), data.getGoods_sku_v(), data.getGoods_sku(), data.getCover_picture());
                        if (null != data.getGoods_spu() && !data.getGoods_spu().isEmpty()) {
                            List<GoodsSpuModel> goodsSpuMap = data.getGoods_spu();
                            if (null != goodsSpuMap) {
                                initParameterPop(goodsSpuMap);
                            }
                        }
                    }
                });
    }

    private void getVideoLength(String uri) {
        // When the URI contains the shop's resource host, a fixed-length prefix is cut off before
        // it is sent to the video length API; other URIs are sent unchanged.
        String realUri = uri;
        if(uri.contains("http://resource.shop.example/")){
            realUri = uri.substring(28);
        }
        ApiHelper.getVideoApi()
                .getVideoLength(realUri)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<GoodsVideoInfo>() {
                    // Failures are ignored, which leaves the play label without a duration.
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(GoodsVideoInfo data) {
                        if (null != data && null != data.getFormat()) {
                            // The duration string is parsed as a float and truncated to whole
                            // seconds, so "12.7" becomes 12 before it is formatted.
                            tvPlay.setText(ProjectUtils.getTimeStrBySecond((int) Float.parseFloat(data.getFormat().getDuration())));
                            tvPlay.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void setBannerData(List<GoodsAlbumModel> albumModelList, String url) {
        // Appends to the shared list rather than replacing it, with the cover added first so it is
        // shown before the album pictures.
        list.add(url);
        for (GoodsAlbumModel albumModel : albumModelList) {
            list.add(albumModel.getPicture());
        }
        banner.setImages(list)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    private void initSpecificationPopup(GoodsSkuPInfo skuCommodityModel, GoodsSkuVInfo skuGoodsModel,
                                        Map<String, GoodsSkuModel> skuCommodityModelList, String img) {
        // Built from mGoodsInfo; both callbacks read the selected SKU and quantity from the popup
        // itself and then dismiss it.
        specificationPopup2 = SpecificationPopup2.create(_mActivity, mGoodsInfo)
                .setDimView(mRecyclerView)
                .setOnAddShopTrolleyClickListener(goods -> {
                    addShopTrolley(specificationPopup2.getSkuModel(), specificationPopup2.getGoodsNum());
                    specificationPopup2.dismiss();
                })
                .setOnPurchaseClickListener(goods -> {
                    if (null == mGoodsInfo) {
                        return;
                    }
                    if (null != mGoodsInfo.getSku_attr()) {
                        // When the goods defines SKU attributes and none has been chosen, the user
                        // is asked to pick one and the popup stays open.
                        if (!mGoodsInfo.getSku_attr().isEmpty() && null == specificationPopup2.getSkuModel()) {
                            ToastUtils.showShort("请先选择商品规格");
                            return;
                        }
                    }

                    if (null == mGoodsInfo.getSku_attr()) {
                        clearingGoods(specificationPopup2.getSkuModel(), specificationPopup2.getGoodsNum());
                    } else {
                        clearingGoods(specificationPopup2.getSkuModel(), specificationPopup2.getGoodsNum());
                    }
                    specificationPopup2.dismiss();
                })
                .apply();

    }

    // 商品详情数据
    private GoodsDetailInfo mGoodsInfo;

    private void initParameterPop(List<GoodsSpuModel> goodsSpuMap) {
        // Dims the list while it is shown; it is created only when the parameter list is
        // non-empty.
        parameterPopup = CommodityPopup.create(_mActivity, goodsSpuMap)
                .setDimView(mRecyclerView)
                .apply();
    }

    private void initSafeguardPop(List<GuaranteeModel> list) {
        // Dims the list while it is shown; it is created only when the guarantee list is non-null.
        safeguardPopup = SafeguardPopup.create(_mActivity, list)
                .setDimView(mRecyclerView)
                .apply();
    }

    // 加载各项数据
    private void setViewData(GoodsDetailInfo data) {
        // The goods model goes first and the web-view model second; the tv_all click casts the
        // clicked item to CommodityGoodsModel.
        List<CommodityModel> commodityList = new ArrayList<>();

        CommodityGoodsModel goodsModel = new CommodityGoodsModel();
        goodsModel.setUser(data.getUser());
        goodsModel.setComment(data.getComment());
        goodsModel.setName(data.getName());
        goodsModel.setShip_address(data.getShip_address());
        goodsModel.setFreight(data.getFreight());
        goodsModel.setFreight_cost(data.getFreight_cost());
        goodsModel.setSales_volume(data.getSales_volume());
        goodsModel.setLike(data.getLike());
        goodsModel.setPraise_num(data.getPraise_num());
        goodsModel.setGoods_sku_p(data.getGoods_sku_p());
        goodsModel.setId(data.getId());
        goodsModel.setSkuPInfo(data.getGoods_sku_p());
        goodsModel.setSkuVInfo(data.getGoods_sku_v());
        goodsModel.setSkuPInfoMap(data.getGoods_sku());
        goodsModel.setMerchant(data.getMerchant());
        goodsModel.setMin(data.getMin());
        goodsModel.setGuarantee(data.getGuarantee());
        goodsModel.setGoods_spu(data.getGoods_spu());

        CommodityDetailWebViewModel webViewModel = new CommodityDetailWebViewModel();
        // The web section is given the detail value from the response as its URL.
        webViewModel.setUrl(data.getDetails());

        commodityList.add(goodsModel);
        commodityList.add(webViewModel);

        // Replaces any earlier items, so a repeated load does not duplicate the sections.
        mAdapter.setNewData(commodityList);
    }

    @Override
    public void onDestroy() {
        // Frees cached images held for this screen before the fragment finishes being destroyed.
        Glide.get(_mActivity).clearMemory();
        super.onDestroy();
    }

    /**
     * Describes onClick as a method-execution join point; it is built once in the static block and
     * reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints() {

        Factory factory = new Factory("CommodityDetailFragment.java",CommodityDetailFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick","com.wellera.lvzhou.ui.fragment.home.goods.CommodityDetailFragment", "android.view.View", "view", "", "void"),490);
	}
    @OnClick({R.id.tv_shopping_trolley, R.id.tv_purchase, R.id.iv_back, R.id.iv_cart, R.id.iv_share,
            R.id.ll_goods, R.id.ll_detail, R.id.iv_rollback, R.id.iv_gouwuche, R.id.iv_share_top})
    public void onClick(View view) {
        try {
            SingleClickAspect.aspectOf().aroundJoinPoint(new OnClickClosure(new Object[]{this, view, Factory.makeJP(onClickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws without wrapping it.
            throw rethrow(throwable);
        }
    }
    /**
     * Static, so it takes the fragment explicitly and reaches its private fields and methods
     * through it.
     */
    static final void onClickBody(CommodityDetailFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_rollback:
                fragment._mActivity.onBackPressed();
                break;
            case R.id.iv_cart:
            case R.id.iv_gouwuche:
                fragment.start(ShoppingTrolleyFragment.newInstance());
                break;
            case R.id.tv_purchase:
            case R.id.tv_shopping_trolley:
                // The popup is null until the detail has loaded, so earlier taps do nothing.
                if (fragment.specificationPopup2 != null) {
                    fragment.specificationPopup2.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.ll_goods:
                if (fragment.item1 != 0) {
                    // Scrolls back by the whole accumulated offset, e.g. scrollBy(0, -1500) when
                    // 1500 px down, which lands at the top.
                    fragment.mRecyclerView.scrollBy(0, (int) -fragment.totalDy);
                }
                fragment.goodsStyle();
                break;
            case R.id.ll_detail:
                if (fragment.item2 != 0) {
                    // scrollBy is relative, so the current offset is subtracted to land on item1.
                    fragment.mRecyclerView.scrollBy(0, fragment.item1 - (int) fragment.totalDy);
                }
                // The tab style is set at once rather than waiting for onScrolled.
                fragment.detailStyle();
                break;
        }
    }

    /**
     * Bolds the goods label and shows its indicator; detailStyle is the mirror image, so exactly
     * one indicator is visible.
     */
    private void goodsStyle() {
        tvGoods.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvDetail.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        vwGoods.setVisibility(View.VISIBLE);
        vwDetail.setVisibility(View.INVISIBLE);
    }

    private void detailStyle() {
        tvDetail.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvGoods.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        vwDetail.setVisibility(View.VISIBLE);
        vwGoods.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each popup is shown only when its backing list is non-null and non-empty, which also
        // means it was built in requestData.
        switch (view.getId()) {
            case R.id.tv_specification:
                if (null != mGoodsInfo) {
                    if (null != mGoodsInfo.getGoods_sku() && !mGoodsInfo.getGoods_sku().isEmpty()) {
                        specificationPopup2.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            case R.id.tv_parameter:
                if (null != mGoodsInfo) {
                    if (null != mGoodsInfo.getGoods_spu() && !mGoodsInfo.getGoods_spu().isEmpty()) {
                        parameterPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            case R.id.tv_safeguard:
                if (null != mGoodsInfo) {
                    if (null != mGoodsInfo.getGuarantee() && !mGoodsInfo.getGuarantee().isEmpty()) {
                        safeguardPopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            case R.id.tv_all:
                // Opens the comment list for the goods model at the clicked position.
                start(CommentListFragment.newInstance((CommodityGoodsModel) mAdapter.getItem(position)));
                break;
        }
    }

    // 加入购物车
    private void addShopTrolley(GoodsSkuModel skuModel, int num) {
        // Checks run in order: a required SKU, a non-zero quantity and then merchant data; each
        // failure shows a toast and sends nothing.
        if (null != mGoodsInfo.getSku_attr() && null == skuModel) {
            ToastUtils.showShort("请先选择商品规格");
            return;
        }
        if (num == 0) {
            ToastUtils.showShort("商品数量不能为0");
            return;
        }
        if (null == mGoodsInfo || null == mGoodsInfo.getMerchant()) {
            ToastUtils.showShort("商户信息有误");
            return;
        }
        // Example body without a group and with a SKU: goods_id, goods_sku_id, num, source 2,
        // group_id "" and merchant_id.
        Map<String, Object> parms = new HashMap<>();
        parms.put("goods_id", goodId);
        if (null != skuModel) {
            parms.put("goods_sku_id", skuModel.getId());
        }
        parms.put("num", num);
        if (StringUtils.isTrimEmpty(groupId)) {
            parms.put("source", 2);
            parms.put("group_id", "");
        } else {
            parms.put("source", 1);
            parms.put("group_id", groupId);
        }
        parms.put("merchant_id", mGoodsInfo.getMerchant().getId());
        RxHttpUtils
                .createApi(GoodsApi.class)
                .addShopCar(MyApplication.getAccessToken(), parms)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DataObserver<ShopTrolleyModel>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ShopTrolleyModel data) {
                        // Only a toast is shown; the page data is not reloaded.
                        ToastUtils.showShort("添加购物车成功");
                    }
                });
    }

    // 直接购买
    private void clearingGoods(GoodsSkuModel skuModel, int num) {
        // Here an empty attribute list means no SKU is required, so only a non-empty list with no
        // selection is stopped.
        if (null != mGoodsInfo.getSku_attr() && !mGoodsInfo.getSku_attr().isEmpty() && null == skuModel) {
            ToastUtils.showShort("请先选择商品规格");
            return;
        }
        if (num == 0) {
            ToastUtils.showShort("商品数量不能为0");
            return;
        }
        if (null == mGoodsInfo || null == mGoodsInfo.getMerchant()) {
            ToastUtils.showShort("商户信息有误");
            return;
        }
        Log.d(TAG, "要去购买");
        // Builds a one-item list with the number as a string and the source as "1" or "2", turns
        // it into JSON with Gson, and passes it to the confirm-order page.
        List<GoodsConfirmModel> confirmModelList = new ArrayList<>();
        GoodsConfirmModel model = new GoodsConfirmModel();
        model.setMerchant_id(mGoodsInfo.getMerchant().getId());
        if (StringUtils.isTrimEmpty(groupId)) {
            model.setSource("2");
            model.setGroup_id("");
        } else {
            model.setSource("1");
            model.setGroup_id(groupId);
        }
        model.setGoods_id(goodId);
        if (null != skuModel) {
            model.setGoods_sku_id(skuModel.getId());
        }
        model.setNumber(String.valueOf(num));
        confirmModelList.add(model);
        String json = GsonUtils.toJson(confirmModelList);
        Log.d(TAG, "json  ： " + json);
        start(ConfirmOrderHtmlFragment.newInstance(json));
    }

    // 不经包装地重新抛出切面中的异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave without being declared; the
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
