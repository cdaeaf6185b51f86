/*
 * Main moments screen: a title bar with back, publish and my-moments buttons, a pager of hot video
 * moments and a tabbed pager of moment lists. init binds the views, installs a Glide loader for
 * NineGridView if none is set, builds the publish popup and requests the first page of hot videos.
 * Each fetch appends to momentList, hands the new page to the video adapter and recomputes
 * canLoadMore from the server's total. Fragments sent through an EventBus event are opened with
 * start().
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.FriendsMomentsAdapter;
import com.wellera.lvzhou.adapter.home.moment.FriendsVideoItemAdapter;
import com.wellera.lvzhou.api.MomentsApi;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.home.moment.MomentItemModel;
import com.wellera.lvzhou.model.home.moment.MomentListEntity;
import com.wellera.lvzhou.observer.DataObserver;
import com.wellera.lvzhou.ui.activity.MyMomentActivity;
import com.wellera.lvzhou.ui.activity.ReleaseMomentActivity;
import com.wellera.lvzhou.widget.TriangleDrawable;
import com.wellera.lvzhou.widget.ninegrid.NineGridView;
import com.wellera.lvzhou.widget.popup.EasyPopup;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.wuhenzhizao.sku.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MomentsMainFragment extends BaseDefFragment {

    private RelativeLayout rlTitleBar;
    TextView tvTitle;
    ImageView ivBack,ivCamera,ivMyMoment;
    private ViewPager vpMomentsList;
    private TabLayout tabMoment;

    /**
     * Every loaded page is appended here, and its size is compared with totalCount to set
     * canLoadMore.
     */
    private List<MomentItemModel> momentList = new ArrayList<>();
    private EasyPopup topRightPop;
    private View contentView;
    private FriendsMomentsAdapter mFriendsMomentsAdapter;
    /**
     * 轮播视频 列表
     */
    private ViewPager vpVideoList;
    private FriendsVideoItemAdapter mFriendsVideoItemAdapter;
    /**
     * Starts at 0 and is incremented before each request, so the first request asks for page 1.
     */
    private int pageIndex;

    private MomentListEntity mMomentListEntity;
    private int totalCount;
    private boolean canLoadMore = true;

    public static MomentsMainFragment newInstance() {
        return new MomentsMainFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_normal_friends;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        contentView = view;
        vpVideoList = view.findViewById(R.id.vp_video_list);
        vpMomentsList = view.findViewById(R.id.vp_moments_list);
        rlTitleBar = view.findViewById(R.id.rl_title_bar);
        tabMoment = view.findViewById(R.id.tl_moment_title);
        tvTitle = rlTitleBar.findViewById(R.id.tv_title);
        ivBack = rlTitleBar.findViewById(R.id.iv_back);
        ivCamera = rlTitleBar.findViewById(R.id.iv_camera);
        ivMyMoment = rlTitleBar.findViewById(R.id.iv_my_moment);

        ivBack.setOnClickListener((View v) -> {
            // Back closes the host activity.
            _mActivity.finish();
        });

        // The loader is held by NineGridView itself, so it is installed only when none is set yet.
        if (NineGridView.getImageLoader() == null) {
            NineGridView.setImageLoader(new MomentsMainFragment.GlideImageLoader());
        }

        ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop(v);
            }
        });

        ivMyMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyMomentActivity.startActivity(_mActivity);
            }
        });

        mFriendsVideoItemAdapter = new FriendsVideoItemAdapter(getChildFragmentManager());
        vpVideoList.setAdapter(mFriendsVideoItemAdapter);

        mFriendsMomentsAdapter = new FriendsMomentsAdapter(getChildFragmentManager());
        vpMomentsList.setAdapter(mFriendsMomentsAdapter);

        tabMoment.setupWithViewPager(vpMomentsList);
        vpVideoList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initPop();
        getHotMomentList();
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    private void initPop() {
        // Built once and reused by showPop. Its photo and video rows open ReleaseMomentActivity
        // with 4097 and 4098 respectively and then dismiss the popup; the arrow view gets a TOP
        // TriangleDrawable in gray4B.
        topRightPop = EasyPopup.create()
                .setContext(_mActivity)
                .setContentView(R.layout.layout_moment_top_pop)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener((view, popup) -> {
                    View arrowView = view.findViewById(R.id.v_arrow);
                    arrowView.setBackground(new TriangleDrawable(TriangleDrawable.TOP,
                            getResources().getColor(R.color.gray4B)));
                    view.findViewById(R.id.tv_moment_pop_photo).setOnClickListener((View v) -> {
                        ReleaseMomentActivity.startActivity(_mActivity, null, 4097);
                        popup.dismiss();
                    });
                    view.findViewById(R.id.tv_moment_pop_video).setOnClickListener((View v) -> {
                        ReleaseMomentActivity.startActivity(_mActivity, null, 4098);
                        popup.dismiss();
                    });
                })
                //是否允许点击PopupWindow之外的地方消失
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    private void showPop(View view) {
        int mTitleMarginLR = SizeUtils.dp2px(20f);
        // Horizontal offset is 20dp minus half the anchor width: with 20dp at 60px and a 48px icon
        // that is 36px. The vertical offset passed is a fixed 20.
        int popupMarginX = mTitleMarginLR - view.getWidth() / 2;

        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        int mTitleHeight = statusBarHeight + ScreenUtils.dp2PxInt(_mActivity, 44f);
        int popupMarginY = (mTitleHeight - view.getHeight()) / 2;

        topRightPop.showAtAnchorView(view, 2, 4, popupMarginX, 20);
    }

    private void updateTitle() {

    }

    /**
     * 获取热门 动态
     */
    private void getHotMomentList() {
        // Asks for video moments ten per page at the next page index; the loading dialog is
        // dismissed on both error and success.
        Map<String, String> map = new HashMap<>();
        map.put("type", "video");
        map.put("pageIndex", (++pageIndex) + "");
        map.put("pageSize", 10 + "");
        showLoadingDialog();
        RxHttpUtils.createApi(MomentsApi.class).getHotMoment(MyApplication.getAccessToken(), map)
                .compose(Transformer.switchSchedulers()).subscribe(new DataObserver<MomentListEntity>() {
            @Override
            protected void onError(String errorMsg) {
                dismissDialog();
                ToastUtils.showShort(errorMsg);
            }

            @Override
            protected void onSuccess(MomentListEntity momentListEntity) {
                dismissDialog();
                // A null body shows an error toast and leaves momentList, totalCount and
                // canLoadMore unchanged.
                if (momentListEntity == null) {
                    ToastUtils.showShort("数据错误");
                    return;
                }
                momentList.addAll(momentListEntity.items);
                // The adapter receives only the newly fetched page's items, while momentList keeps
                // the running total.
                mFriendsVideoItemAdapter.setData(momentListEntity.items);
                totalCount = momentListEntity._meta.totalCount;
                // With totalCount 25, two pages hold 20 items, so canLoadMore is true; after the
                // third page it holds 25, so it becomes false.
                if (momentList.size() >= totalCount) {
                    canLoadMore = false;
                } else {
                    canLoadMore = true;
                }
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true has the base class register this fragment, so receiveEvent is called.
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        super.receiveEvent(event);
        // For this code the event carries a StartBrotherEvent whose targetFragment is opened with
        // start(); other codes go only to the base handler.
        if (event.getCode() == 1118483) {
            StartBrotherEvent startBrotherEvent = (StartBrotherEvent) event.getData();
            start(startBrotherEvent.targetFragment);
        }
    }

    /**
     * Glide loader for NineGridView with full disk caching and the same default drawable as
     * placeholder and error image. getCacheImage returns null, so no cached bitmap is offered.
     */
    private static class GlideImageLoader implements NineGridView.ImageLoader {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_default_color)
                    .error(R.drawable.ic_default_color)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        }

        @Override
        public Bitmap getCacheImage(String url) {
            return null;
        }
    }
}
