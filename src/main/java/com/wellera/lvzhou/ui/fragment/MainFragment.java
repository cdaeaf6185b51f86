/*
 * Holds four tab fragments in one container and switches between them by showing one and hiding
 * another, with a row of TextViews as the tab bar. init either creates the four tabs or picks up
 * the ones the fragment manager restored, then wires each tab click to selectTab. It also listens
 * on the event bus. A StartBrotherEvent carries a fragment to start from this fragment, and
 * another code opens LoginActivity.
 */
package com.wellera.lvzhou.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.base.BaseFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.ui.activity.LoginActivity;
import com.wellera.lvzhou.ui.fragment.message.MessageFragment;

import me.yokeyword.fragmentation.SupportFragment;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * The main screen: four tabs (home, shopping, messages, me) over a bottom bar. Screens opened from
 * inside a tab (event 1118481 with a StartBrotherEvent) are started over the whole main screen;
 * the not-logged-in event 1052673 opens the sign-in.
 */
public class MainFragment extends BaseFragment {
    private static final int HOME = 0;
    private static final int SHOPPING = 1;
    private static final int MESSAGE = 2;
    private static final int MINE = 3;

    /**
     * Indexed by the HOME to MINE constants, which also index mTabs, so both arrays must keep the
     * same order.
     */
    private final SupportFragment[] mFragments = new SupportFragment[4];
    private TextView[] mTabs;
    private int mCurrent = HOME;

    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void init(View view, Bundle savedInstanceState) {
        SupportFragment home = findChildFragment(HomeFragment.class);
        // No HomeFragment among the children means a first start; all four tabs are then created
        // and loaded with HOME shown.
        if (home == null) {
            mFragments[HOME] = HomeFragment.newInstance();
            mFragments[SHOPPING] = ShoppingFragment.newInstance();
            mFragments[MESSAGE] = MessageFragment.newInstance();
            mFragments[MINE] = MineFragment.newInstance();
            loadMultipleRootFragment(R.id.fl_tab_container, HOME, mFragments);
        } else {
            // restored by the fragment manager
            mFragments[HOME] = home;
            mFragments[SHOPPING] = findChildFragment(ShoppingFragment.class);
            mFragments[MESSAGE] = findChildFragment(MessageFragment.class);
            mFragments[MINE] = findChildFragment(MineFragment.class);
            // the tab left shown before recreation is the current one
            for (int i = 0; i < mFragments.length; i++) {
                // If more than one tab is not hidden, the last such index wins; if none is
                // visible, mCurrent stays HOME.
                if (!mFragments[i].isHidden()) {
                    mCurrent = i;
                }
            }
        }
        mTabs = new TextView[]{view.findViewById(R.id.tv_tab_home), view.findViewById(R.id.tv_tab_shopping),
                view.findViewById(R.id.tv_tab_message), view.findViewById(R.id.tv_tab_mine)};
        for (int i = 0; i < mTabs.length; i++) {
            final int position = i;
            mTabs[i].setOnClickListener(v -> selectTab(position));
        }
        // Only the current tab's label is marked selected; selectTab moves this mark on each
        // switch.
        mTabs[mCurrent].setSelected(true);
    }

    private void selectTab(int position) {
        if (position == mCurrent) {
            return;
        }
        // Every step here uses the old mCurrent, so the field is overwritten only at the end;
        // tapping the tab already shown returns early above.
        showHideFragment(mFragments[position], mFragments[mCurrent]);
        // the tabs load their data when told they are visible, as a pager would tell them
        mFragments[mCurrent].setUserVisibleHint(false);
        mFragments[position].setUserVisibleHint(true);
        mTabs[mCurrent].setSelected(false);
        mTabs[position].setSelected(true);
        mCurrent = position;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        switch (event.getCode()) {
            case EventCode.A:
                StartBrotherEvent data = (StartBrotherEvent) event.getData();
                // The fragment is started from this fragment rather than from inside a tab, so it
                // covers the tab bar too. The event data must be a StartBrotherEvent, or the cast
                // throws.
                start(data.targetFragment);
                break;
            case 1052673:
                LoginActivity.startActivity(_mActivity);
                break;
            default:
        }
    }
}
