/*
 * Hosts the category screen: a tab strip over a pager whose pages come from
 * CategoryFragmentAdapter. The adapter is built with the selectable flag, the phone and the tab
 * titles from array_category_tag. Pager and tabs are set up in onLazyInitView, after init has read
 * the arguments they need. Tapping the city area closes the screen.
 */
package com.wellera.lvzhou.ui.fragment.content;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.contacts.CategoryFragmentAdapter;
import com.wellera.lvzhou.base.BaseSwipeBackDefFragment;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class CategoryFragment extends BaseSwipeBackDefFragment {
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    private CategoryFragmentAdapter mAdapter;
    /**
     * Argument keys shared by newInstance and init, so the two stay in step.
     */
    private static final String ARG_PARAM1 = "phone";
    private static final String ARG_PARAM2 = "selectable";

    private String phone;
    private boolean selectable;

    public CategoryFragment() {
        // Required empty public constructor
    }


    public static CategoryFragment newInstance(String param1, boolean selectable) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, selectable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_category;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getArguments() != null) {
            phone = getArguments().getString(ARG_PARAM1);
            selectable = getArguments().getBoolean(ARG_PARAM2);
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Uses the child fragment manager so the pages belong to this fragment and not to the
        // activity.
        mAdapter = new CategoryFragmentAdapter(getChildFragmentManager(),
                selectable, phone, getResources().getStringArray(R.array.array_category_tag));
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager);
        // Selects the first tab once the tab strip is bound to the pager.
        mTabLayout.setCurrentTab(0);
    }

    @OnClick({R.id.ll_home_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_city:
                // Pops this fragment off the stack, returning to the previous screen.
                pop();
                break;
            default:
                break;
        }
    }
}
