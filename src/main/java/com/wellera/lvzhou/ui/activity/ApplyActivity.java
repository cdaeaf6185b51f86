/*
 * Shows a tabbed pager for one group's applications. startActivity puts the group id in the
 * intent, and init builds an ApplyAdapter from the support fragment manager, that id and the
 * array_apply titles, sets it on the pager and links the sliding tab bar to it. The confirm text
 * view in the shared layout is hidden, and the back icon closes the screen.
 */
package com.wellera.lvzhou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.ApplyAdapter;
import com.wellera.lvzhou.base.BaseActivity;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

public class ApplyActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ConstraintLayout   toolbar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tv_sure)
    TextView          mTvsure;

    public static void startActivity(Context context,String groupId) {
        Intent intent = new Intent(context, ApplyActivity.class);
        intent.putExtra("groupId",groupId);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_group_shutted;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fullScreen(true)
                .init();
        ImmersionBar.setTitleBar(this, toolbar);
        // The layout's confirm text is not used on this screen, so it is removed from view.
        mTvsure.setVisibility(View.GONE);
        String groupId = getIntent().getStringExtra("groupId");
        ApplyAdapter mFragmentAdapter = new ApplyAdapter(getSupportFragmentManager(),groupId,getResources().getStringArray(R.array.array_apply));
        mViewPager.setAdapter(mFragmentAdapter);
        // The tab bar reads its tabs from the pager, so the adapter must be set first.
        mTabLayout.setViewPager(mViewPager);
        // Always opens on the first tab.
        mTabLayout.setCurrentTab(0);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
