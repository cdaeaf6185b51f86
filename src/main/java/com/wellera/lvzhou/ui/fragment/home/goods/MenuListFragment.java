/*
 * Lists goods categories as a checkable menu. When a different entry is tapped, it marks that
 * entry and asks the parent fragment to swap in a ContentFragment for that category. The selected
 * index is saved in onSaveInstanceState and restored in onActivityCreated, and the first entry is
 * checked on a fresh start. showContent casts the parent, so it must be a GoodsCategoryFragment.
 */
package com.wellera.lvzhou.ui.fragment.home.goods;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.home.MenuAdapter;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.model.home.GoodsCategoryModel;

import java.util.ArrayList;
import java.util.Objects;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class MenuListFragment extends BaseFragment {

    private static final String ARG_MENUS = "arg_menus";
    private static final String SAVE_STATE_POSITION = "save_state_position";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private MenuAdapter mAdapter;
    private ArrayList<GoodsCategoryModel> mMenus = new ArrayList<>();

    /**
     * Stays -1 until onActivityCreated sets a real index.
     */
    private int mCurrentPosition = -1; // 记录Item的位置

    public static MenuListFragment newInstance(ArrayList<GoodsCategoryModel> menus) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_MENUS, menus);
        MenuListFragment fragment = new MenuListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_list_menu;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Read back with an unchecked cast; without arguments the empty list from the field
            // stays.
            mMenus = (ArrayList<GoodsCategoryModel>) args.getSerializable(ARG_MENUS);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        mAdapter = new MenuAdapter(mMenus);
        mAdapter.setOnItemClickListener((adapter, view, position) -> showContent(position));
        mRecyclerView.setAdapter(mAdapter);

        // On restore only the check mark is set again; no content fragment is switched here.
        if (savedInstanceState != null) {
            // 记录当前选中的位置
            mCurrentPosition = savedInstanceState.getInt(SAVE_STATE_POSITION);
            mAdapter.setItemChecked(mCurrentPosition);
        } else {
            mCurrentPosition = 0;
            mAdapter.setItemChecked(0);
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 去掉动画
        return new DefaultNoAnimator();
    }

    private void showContent(int position) {
        // Tapping the entry that is already selected does nothing, so its content is not rebuilt.
        if (position == mCurrentPosition) {
            return;
        }
        mCurrentPosition = position;
        mAdapter.setItemChecked(position);

        // requireNonNull throws if there is no parent fragment, and a parent of any other type
        // fails the cast.
        ContentFragment contentFragment = ContentFragment.newInstance(mMenus.get(position));
        ((GoodsCategoryFragment) Objects.requireNonNull(getParentFragment())).switchContentFragment(contentFragment);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 记录当前选中的位置
        outState.putInt(SAVE_STATE_POSITION, mCurrentPosition);
    }
}
