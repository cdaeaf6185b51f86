/*
 * Screen for the user's own moments: a toolbar whose left icon finishes the host activity, and a
 * tabbed pager filled by MyMomentsAdapter. The static starter does not show this fragment itself;
 * it launches MomentsActivity.
 */
package com.wellera.lvzhou.ui.fragment.home.moments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.moment.MyMomentsAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.ui.activity.MomentsActivity;
import com.google.android.material.tabs.TabLayout;

import per.goweii.actionbarex.common.ActionBarCommon;
import per.goweii.actionbarex.common.OnActionBarChildClickListener;

/**
 * 我的动态页面
 */
public class MyMomentFragment extends BaseDefFragment {

    private ViewPager vpMomentsList;
    private TabLayout tabMoment;
    private MyMomentsAdapter mFriendsMomentsAdapter;

    private ActionBarCommon topBar;
    /**
     * Gives the fragment an empty arguments bundle; nothing is read from it here.
     */
    public static MyMomentFragment newInstance() {
        Bundle args = new Bundle();
        MyMomentFragment fragment = new MyMomentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static void startActivity(Context context) {
        // The given context only builds the intent; ActivityUtils does the launch.
        Intent intent = new Intent(context, MomentsActivity.class);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_moment;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        vpMomentsList = view.findViewById(R.id.vp_moments_list);
        tabMoment = view.findViewById(R.id.tl_moment_title);

        topBar=view.findViewById(R.id.toolbar);

        // Using the child fragment manager scopes the tab pages to this fragment.
        mFriendsMomentsAdapter = new MyMomentsAdapter(getChildFragmentManager());
        vpMomentsList.setAdapter(mFriendsMomentsAdapter);

        tabMoment.setupWithViewPager(vpMomentsList);
    }

    @Override
    protected void initTitleBar() {
        // Needs topBar already assigned by init.
        topBar.setOnLeftIconClickListener(new OnActionBarChildClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }
}
