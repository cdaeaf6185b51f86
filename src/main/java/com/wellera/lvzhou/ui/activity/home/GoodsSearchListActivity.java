/*
 * Hosts the goods search list. The launchers put an int name, an int sum and an optional query
 * string into the Intent. init reads them back, using 0 as the default for missing ints, and
 * passes them to GoodsSearchListFragment. That fragment is loaded as the root of fl_container only
 * when none exists yet. The activity listens on the event bus, finishes on an event with code
 * EventCode.Z, uses horizontal fragment animations and allows swipe-back from both edges.
 */
package com.wellera.lvzhou.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseSwipeBackActivity;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.ui.fragment.home.goods.GoodsSearchListFragment;

import me.yokeyword.fragmentation.SwipeBackLayout;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import com.wellera.lvzhou.eventbus.EventCode;

public class GoodsSearchListActivity extends BaseSwipeBackActivity {

    public static void startActivity(Context context, int name, int sum ) {
        // Passes a null query, so arg_query is stored as null and getStringExtra in init hands
        // null to the fragment.
        startActivity(context, name, sum, null);
    }

    /**
     * query 为搜索词，列表打开时即按它搜索；为空时列表不带搜索词
     */
    public static void startActivity(Context context, int name, int sum, String query) {
        Intent intent = new Intent(context, GoodsSearchListActivity.class);
        intent.putExtra("arg_name", name);
        intent.putExtra("arg_sum", sum);
        intent.putExtra("arg_query", query);
        ActivityUtils.startActivity(intent);
    }

    /**
     * type 为商品类型（1 商城 2 补贴 3 一元购），作为列表的 type 参数
     */
    public static void startActivity(Context context, int name, int sum, int type) {
        startActivity(context, name, type);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        GoodsSearchListFragment fragment = findFragment(GoodsSearchListFragment.class);
        if (fragment == null) {
            loadRootFragment(R.id.fl_container, GoodsSearchListFragment.newInstance(intent.getIntExtra("arg_name", 0), intent.getIntExtra("arg_sum", 0), intent.getStringExtra("arg_query")));
        }
        // 左右两侧边缘均可滑动返回
        getSwipeBackLayout().setEdgeOrientation(SwipeBackLayout.EDGE_ALL);
    }

    @Override
    protected boolean isRegisterEventBus() {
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
        // Only EventCode.Z closes this screen. Other codes are left to the base class handling
        // called just above.
        if (event.getCode() == EventCode.Z){
            finish();
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_goods_search_list;
    }
}
