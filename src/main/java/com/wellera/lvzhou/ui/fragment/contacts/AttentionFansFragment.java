/*
 * Hosts a two-tab pager, followed accounts first and fans second, under a title bar showing the
 * signed-in user's nickname. initTitleBar builds the two child fragments, and init reads the
 * starting tab and finds the tab strip inside the toolbar. onLazyInitView then wires the pager
 * adapter, with titles from a string array, and selects that tab, so it depends on fragmentList
 * and mTabLayout already being set. The search icon only pops this fragment.
 */
package com.wellera.lvzhou.ui.fragment.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.contacts.AttentionFansFragmentAdapter;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.model.me.UserInfoModel;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.ActionBarEx;

public class AttentionFansFragment extends BaseDefFragment {

    private List<Fragment> fragmentList;
    @BindView(R.id.tv_barname)
    TextView tv_barname;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    private AttentionFansFragmentAdapter adapter;
    //标题
    private SlidingTabLayout mTabLayout;
    /**
     * Index of the tab selected at start. 0 is the followed-accounts tab because it is added
     * first.
     */
    private int mPosition = 0;
    @BindView(R.id.abs_toolbar)
    ActionBarEx toolbar;
    @BindView(R.id.img_search)
    ImageView img_search;

    private boolean isType;

    public static AttentionFansFragment newInstance() {
        return new AttentionFansFragment();
    }

    /**
     * position indexes fragmentList: 0 for the followed list, 1 for fans.
     */
    public static AttentionFansFragment newInstance(int position) {

        Bundle args = new Bundle();
        AttentionFansFragment fragment = new AttentionFansFragment();
        args.putInt("arg_tag", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_fans_attention;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        fragmentList = new ArrayList<>();
        FansListFragment fansFragment = new FansListFragment();
        AttentionListFragment attentionFragment = new AttentionListFragment();
        // The order of these adds sets the tab order; the pager adapter receives this list as it
        // is.
        fragmentList.add(attentionFragment);
        fragmentList.add(fansFragment);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            mPosition = getArguments().getInt("arg_tag", 0);
        }
        FrameLayout titleBarLayout = toolbar.getTitleBar();
        // Hides the toolbar's back arrow on this screen.
        titleBarLayout.findViewById(R.id.iv_back).setVisibility(View.GONE);
        mTabLayout = titleBarLayout.findViewById(R.id.tab_layout);
        UserInfoModel userInfoModel = MyApplication.getUserInfo();
        // Without user info the title keeps whatever the layout sets.
        if (userInfoModel != null) {
            tv_barname.setText(userInfoModel.getNickname());
        }

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The child fragment manager keeps the tab fragments tied to this fragment's lifecycle.
        adapter = new AttentionFansFragmentAdapter(getChildFragmentManager(), getResources().getStringArray(R.array.array_fans_no_tag), fragmentList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
        // Runs after setViewPager so the tab strip already knows the pages it can select.
        mTabLayout.setCurrentTab(mPosition);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }

    @OnClick(R.id.img_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                pop();
                break;
        }
    }


}
