/*
 * Hosts the product detail screen: a static launcher puts a tag and a name into the Intent, and
 * init reads them back to build CommodityDetailFragment as the root fragment inside fl_container.
 * The activity registers on the event bus and finishes itself when an event with code EventCode.Z
 * arrives. It uses horizontal slide animations between fragments and allows swipe-back from both
 * screen edges.
 */
package com.wellera.lvzhou.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseSwipeBackActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.ui.fragment.home.goods.CommodityDetailFragment;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 商品详情
 */
public class CommodityDetailActivity extends BaseSwipeBackActivity {

    /**
     * The context is only used to build the Intent, and ActivityUtils starts it. The extra keys
     * "arg_tag" and "arg_name" must match the keys read back in init.
     */
    public static void startActivity(Context context, String tag, String name ) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        intent.putExtra("arg_tag", tag);
        intent.putExtra("arg_name", name);
        ActivityUtils.startActivity(intent);
    }

    /**
     * type: 1 商城 2 补贴 3 一元购; 详情页按商品id加载，与类型无关
     */
    public static void startActivity(Context context, int type, String tag, String name) {
        startActivity(context, tag, name);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Loading is skipped when the fragment already exists, for example after the activity is
        // recreated and the fragment manager restores it, so a second root fragment is not stacked
        // on top.
        CommodityDetailFragment fragment = findFragment(CommodityDetailFragment.class);
        if (fragment == null) {
            loadRootFragment(R.id.fl_container, CommodityDetailFragment.newInstance(intent.getStringExtra("arg_tag"),intent.getStringExtra("arg_name")));
        }
        // 左右两侧边缘均可滑动返回
        getSwipeBackLayout().setEdgeOrientation(SwipeBackLayout.EDGE_ALL);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true makes the base class register this activity on the event bus, which is
        // what lets onEventBusCome receive events.
        return true;
    }

    @Override
    public boolean swipeBackPriority() {
        return super.swipeBackPriority();
    }

    @Override  //页面跳转动画
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onEventBusCome(Event event) {
        super.onEventBusCome(event);
        if (event.getCode() == EventCode.Z){
            finish();
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_commodity_detail;
    }
}
