/*
 * Hosts a tabbed ViewPager of collection pages from MyCollectionAdapter, with the tabs bound to
 * the pager and the top bar's left icon finishing the host activity. The views are looked up in
 * init(View, Bundle). initTitleBar dereferences topBar, so it relies on that lookup having run
 * first.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.MyCollectionAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.ui.activity.MomentsActivity;
import com.google.android.material.tabs.TabLayout;

import per.goweii.actionbarex.common.ActionBarCommon;
import per.goweii.actionbarex.common.OnActionBarChildClickListener;

public class MyCollectionFragment extends BaseDefFragment {

    private ViewPager vpMomentsList;
    private MyCollectionAdapter mFriendsMomentsAdapter;
    private TabLayout tabMoment;
    private ActionBarCommon topBar;


    public static MyCollectionFragment newInstance() {
        Bundle args = new Bundle();
        MyCollectionFragment fragment = new MyCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The context is used only to build the Intent; ActivityUtils then launches MomentsActivity
     * with it.
     */
    public static void startActivity(Context context) {
        Intent i = new Intent(context, MomentsActivity.class);
        ActivityUtils.startActivity(i);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_collection;
    }

    @Override
    public void init(Bundle savedInstanceState) {

    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        super.init(view, savedInstanceState);
        vpMomentsList = (ViewPager) view.findViewById(R.id.vp_moments_list);
        tabMoment = (TabLayout) view.findViewById(R.id.tl_moment_title);
        topBar = (ActionBarCommon) view.findViewById(R.id.toolbar);

        // Uses the child fragment manager, so the pages belong to this fragment rather than to its
        // activity.
        mFriendsMomentsAdapter = new MyCollectionAdapter(getChildFragmentManager());
        vpMomentsList.setAdapter(mFriendsMomentsAdapter);
        // setupWithViewPager creates one tab per adapter page and keeps the tab selection and the
        // current page in sync in both directions.
        tabMoment.setupWithViewPager(vpMomentsList);
    }

    @Override
    protected void initTitleBar() {
        topBar.setOnLeftIconClickListener(new OnActionBarChildClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
    }
}
