/*
 * Builds a home screen whose RecyclerView shows a two-column staggered grid of placeholder
 * HomeModel items. Above the grid sits a header with a banner, two horizontal lists and an
 * add/search bar. init runs once in a fixed order: it fills the lists, sets up the grid, inflates
 * the header and looks up its children, hooks the refresh layout, then builds the popup. Refresh
 * and load-more both change mList in place and notify the shared HomeAdapter. Header clicks go
 * through onClick to SingleClickAspect, whose closure calls onClickAround; the add icon opens a
 * popup whose items post events carrying a PaymentFragment or a WithdrawFragment.
 */
package com.wellera.lvzhou.ui.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import cn.leo.click.SingleClickAspect;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.HomeAdapter;
import com.wellera.lvzhou.adapter.home.HotSaleAdapter;
import com.wellera.lvzhou.adapter.home.ReducedAdapter;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.decoration.MMStaggeredGridLayoutManager;
import com.wellera.lvzhou.decoration.StaggeredDividerItemDecoration;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.EventBusUtil;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.glide.GlideImageLoader;
import com.wellera.lvzhou.model.home.HomeModel;
import com.wellera.lvzhou.model.home.HotSaleModel;
import com.wellera.lvzhou.model.home.ReducedModel;
import com.wellera.lvzhou.ui.activity.home.GoodsCategoryActivity;
import com.wellera.lvzhou.widget.SearchEditText;
import com.wellera.lvzhou.widget.TriangleDrawable;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.wellera.lvzhou.eventbus.EventCode;

@Deprecated
public class HomeFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, OnBannerListener, View.OnClickListener {

    /**
     * Built once in the static block below and reused by every onClick call to create a fresh
     * JoinPoint, so it must be set before the first click.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    static {
        initJoinPoints();
    }

    /**
     * init dereferences both bound views, so they must already be bound when init runs.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Header tab bar, set in initHeadView; showPop reads its height, so it is only meaningful once
     * the header has been laid out.
     */
    private LinearLayout mTitle;

    /**
     * Shared by reference with mAdapter. Refresh and load-more mutate this list and then notify
     * the adapter, so replacing the list object would detach the grid from its data.
     */
    private ArrayList<HomeModel> mList = new ArrayList<>();

    /**
     * Header list data, filled once in initRecyclerData with five reduced items and three hot-sale
     * items.
     */
    private ArrayList<ReducedModel> rList = new ArrayList<>();
    private ArrayList<HotSaleModel> hList = new ArrayList<>();

    /**
     * Inflated in initRecyclerView and added to mAdapter; initHeadView finds the banner, the lists
     * and the clickable icons inside it.
     */
    private View headView;
    private Banner mBanner;
    private ImageView ivAdd;
    private SearchEditText searchEditText;
    private  RecyclerView rvReduced;
    private  RecyclerView rvHotSale;

    private  ReducedAdapter reducedAdapter;
    private  HotSaleAdapter hotSaleAdapter;

    private HomeAdapter mAdapter;

    /**
     * Describes the execution of the public void onClick(View v) of this class as a static join
     * point for the aspect runtime.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("HomeFragment.java", HomeFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.wellera.lvzhou.ui.fragment.home.HomeFragment",
                        "android.view.View", "v", "", "void"), 225);
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Order matters: the lists are filled before the adapters wrap them, initRecyclerView inflates
     * the header that initHeadView needs, and the popup must exist before the add icon is tapped.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        initData();
        initRecyclerData();
        initRecyclerView();
        initRefreshLayout();
        initPop();
    }

    /**
     * Appends ten items labeled 0 to 9 and never clears, so a second call gives 20 items with the
     * labels repeated; onRefresh clears first, while onLoadMore relies on the appending.
     */
    private void initData() {
        for (int i = 0; i < 10; i++) {
            mList.add(new HomeModel(String.valueOf(i)));
        }
    }

    private void initRecyclerData() {
        for (int i = 0; i < 5; i++) {
            rList.add(new ReducedModel(String.valueOf(i)));
        }
        for (int i = 0; i < 3; i++) {
            hList.add(new HotSaleModel(String.valueOf(i)));
        }

        // Banner URLs come from the R.array.url resource; Arrays.asList only gives a fixed-size
        // view, so it is copied into an ArrayList.
        String[] images = getResources().getStringArray(R.array.url);
        List<String> urls = Arrays.asList(images);
        // Replaces the images field before initHeadView hands it to the banner.
        this.images = new ArrayList<String>(urls);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
    }

    private void initRecyclerView() {
        MMStaggeredGridLayoutManager manager = new MMStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between columns to close
        // gaps.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);
        // Item spacing is the dp_15 dimension converted to pixels and truncated to int.
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(_mActivity, (int) getResources().getDimension(R.dimen.dp_15), 3));
        mAdapter = new HomeAdapter(mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Toast.makeText(_mActivity, "\u4f60\u70b9\u51fb\u4e86\u7b2c" + position + "\u5f20\u56fe\u7247", Toast.LENGTH_SHORT).show();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // The parent is passed only for layout params and the view is not attached (false),
        // because addHeaderView adds it to the adapter.
        headView = getLayoutInflater().inflate(R.layout.head_fragment_home, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter.addHeaderView(headView);

        // Has to follow the inflation above, since it looks up every child view in headView.
        initHeadView();
    }

    private List<String> images = new ArrayList<>();

    private void initHeadView() {

        rvReduced = headView.findViewById(R.id.rv_reduced);
        rvHotSale = headView.findViewById(R.id.rv_hot_sale);

        rvReduced.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        reducedAdapter = new ReducedAdapter(rList);
        // Both nested lists are made non-focusable so they do not take focus inside the outer
        // grid.
        rvReduced.setFocusable(false);
        rvReduced.setAdapter(reducedAdapter);

        rvHotSale.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        hotSaleAdapter = new HotSaleAdapter(hList);
        rvHotSale.setFocusable(false);
        rvHotSale.setAdapter(hotSaleAdapter);

        mBanner = headView.findViewById(R.id.banner);
        // Starts the banner on the images prepared in initRecyclerData and routes taps to
        // OnBannerClick.
        mBanner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();
        mTitle = headView.findViewById(R.id.ll_tab);
        // Only these two views use this fragment as click listener; their ids are the cases
        // handled in onClickAround.
        headView.findViewById(R.id.iv_add).setOnClickListener(this);
        headView.findViewById(R.id.et_search).setOnClickListener(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

    }

    /**
     * Stops the load-more indicator at once and appends ten more items, e.g. 10 items become 20,
     * labeled 0 to 9 twice.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mRefreshLayout.finishLoadMore();
        initData();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Clearing before initData resets the grid to exactly ten items, however many load-mores came
     * before.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        mRefreshLayout.finishRefresh();

        mList.clear();
        initData();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnBannerClick(int position) {
        Toast.makeText(_mActivity, "\u4f60\u70b9\u51fb\u4e86\uff1a" + position, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static so the closure can call it with the fragment from its state. The add icon opens the
     * popup anchored at that icon, the search field starts GoodsCategoryActivity, and any other id
     * does nothing.
     */
    static void onClickAround(HomeFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.iv_add:
                fragment.showPop(v);
                break;
            case R.id.et_search:
                GoodsCategoryActivity.startActivity(fragment._mActivity);
                break;
            default:
                break;
        }
    }

    // Runs the click body through SingleClickAspect, which filters out repeated taps.
    @Override
    public void onClick(View v) {
        try {
            // The array order fragment, view, point must match the casts in
            // HomeFragmentClickClosure.run.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new HomeFragmentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect leave onClick unchanged even though
            // onClick declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    //---------------popup--------------
    private EasyPopup mEasyPopup;

    /**
     * Built once from init. Scan and QR-code items post an EventCode.A event carrying a new
     * PaymentFragment or a WithdrawFragment with sum "100". The other three items only show a
     * toast, and every item dismisses the popup.
     */
    private void initPop() {
        mEasyPopup = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_right_pop)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup popup) {
                        view.findViewById(R.id.v_arrow).setBackground(new TriangleDrawable(TriangleDrawable.TOP, R.color.black));
                        view.findViewById(R.id.tv_scan).setOnClickListener(v -> {
                            EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(PaymentFragment.newInstance())));
                            popup.dismiss();
                        });
                        view.findViewById(R.id.tv_qr_code).setOnClickListener(v -> {
                            EventBusUtil.sendEvent(new Event(EventCode.A, new StartBrotherEvent(WithdrawFragment.newInstance("100"))));
                            popup.dismiss();
                        });
                        view.findViewById(R.id.tv_add_friends).setOnClickListener(v -> {
                            ToastUtils.showShort("\u52a0\u597d\u53cb");
                            popup.dismiss();
                        });
                        view.findViewById(R.id.tv_attention).setOnClickListener(v -> {
                            ToastUtils.showShort("\u5173\u6ce8");
                            popup.dismiss();
                        });
                        view.findViewById(R.id.tv_release).setOnClickListener(v -> {
                            ToastUtils.showShort("\u53d1\u5e03\u793e\u7fa4");
                            popup.dismiss();
                        });

                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    private void showPop(View view) {
        // Example: with 20dp = 60 px, a 48 px icon and a 120 px tab bar, xOff = 60 - 24 = 36 and
        // yOff = (120 - 48) / 2 = 36.
        int xOff = SizeUtils.dp2px(20) - view.getWidth() / 2;
        int yOff = (mTitle.getHeight() - view.getHeight()) / 2;
        // 2: below the anchor, 4: aligned to its right edge
        mEasyPopup.showAtAnchorView(view, 2, 4, xOff, yOff);
    }

    /**
     * The cast to T is unchecked, so the original Throwable is thrown as is and the
     * RuntimeException return type is never produced; it exists only so callers can write throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
