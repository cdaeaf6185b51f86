/*
 * Hosts the customer and merchant tabs: a NoScrollViewPager fed by MyCoustormerFragmentAdapter
 * with titles from array_custormer_tag, and a SlidingTabLayout taken from the toolbar's title bar.
 * init reads the starting tab from the "arg_tag" argument and finds the title views.
 * onLazyInitView later builds the pager and selects that tab. The fragment registers for both
 * EventBus and RxBus; count events reset the matching tab's title, and EventCode.A starts the
 * fragment carried in a StartBrotherEvent.
 */
package com.wellera.lvzhou.ui.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.MyCoustormerFragmentAdapter;
import com.wellera.lvzhou.app.MyApplication;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.eventbus.Event;
import com.wellera.lvzhou.eventbus.StartBrotherEvent;
import com.wellera.lvzhou.model.me.coustormer.CoustormerModel;
import com.wellera.lvzhou.model.me.merchant.MerchantFriendModel;
import com.wellera.lvzhou.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

import per.goweii.actionbarex.ActionBarEx;
import com.wellera.lvzhou.eventbus.EventCode;

/**
 * 功能：我的客户
 */

public class MyCustormerFragment extends BaseDefFragment {
    @BindView(R.id.abs_toolbar)
    ActionBarEx toolbar;
    @BindView(R.id.img_search)
    RelativeLayout img_search;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    private MyCoustormerFragmentAdapter myCoustormerFragmentAdapter;
    private List<CoustormerModel> mCoustormerModel;
    private List<MerchantFriendModel> mMerchantModel;
    private int mPosition = 0;
    private boolean isType;
    private SlidingTabLayout mTabLayout;
    private ImageView mImageView;

    public static MyCustormerFragment newInstance() {
        return new MyCustormerFragment();
    }

    /**
     * Stores the position under "arg_tag"; when no arguments exist, as with the no-argument
     * newInstance, init falls back to tab 0.
     */
    public static MyCustormerFragment newInstance(int position) {
        Bundle args = new Bundle();
        MyCustormerFragment fragment = new MyCustormerFragment();
        args.putInt("arg_tag", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_custormer_my;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPosition = arguments.getInt("arg_tag", 0);
        }
        // The back icon and the tab layout sit inside the toolbar's custom title bar, so they are
        // looked up there instead of through view binding.
        FrameLayout layoutTitle = toolbar.getTitleBar();
        mImageView = layoutTitle.findViewById(R.id.iv_back);
        mTabLayout = layoutTitle.findViewById(R.id.tab_layout);
        mImageView.setVisibility(View.GONE);
        //初始化
        mCoustormerModel = new ArrayList<>();
        mMerchantModel = new ArrayList<>();
        MyApplication.getUserInfo();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        myCoustormerFragmentAdapter = new MyCoustormerFragmentAdapter(getChildFragmentManager(),
                getResources().getStringArray(R.array.array_custormer_tag));
        mViewPager.setAdapter(myCoustormerFragmentAdapter);
        mTabLayout.setViewPager(mViewPager);
        // Must follow setViewPager, because the tabs are built from the pager's adapter.
        mTabLayout.setCurrentTab(mPosition);
    }

    @OnClick({R.id.img_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_search) {
            pop();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // Each cast assumes the sender used the type this case expects; data of any other type
        // throws ClassCastException.
        switch (event.getCode()) {
            // Blank count strings are skipped; any other value refreshes tab 0.
            case 1048833:
                String custormerSize = (String) event.getData();
                if (StringUtils.isTrimEmpty(custormerSize)) {
                    break;
                }
                updateLayoutTitle(custormerSize, 0);
                break;
            // MerchantFragment posts its item count under this code; a non-blank value refreshes
            // tab 1.
            case 1048835:
                String merchantSize = (String) event.getData();
                if (StringUtils.isTrimEmpty(merchantSize)) {
                    break;
                }
                updateLayoutTitle(merchantSize, 1);
                break;
            // A null model is ignored; any other model sets isType to false, as does the next
            // case.
            case 1048837:
                MerchantFriendModel merchantModel = (MerchantFriendModel) event.getData();
                if (merchantModel == null) {
                    break;
                }
                isType = false;
                break;
            case 1048839:
                CoustormerModel coustormerModel = (CoustormerModel) event.getData();
                if (coustormerModel == null) {
                    break;
                }
                isType = false;
                break;
            // The data must be a StartBrotherEvent; its targetFragment is started from this
            // fragment, as MerchantFragment's click listeners request.
            case EventCode.A:
                StartBrotherEvent data = (StartBrotherEvent) event.getData();
                start(data.targetFragment);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterRxBus() {
        return true;
    }

    private void updateLayoutTitle(String listSize, int position) {
        TextView textView = mTabLayout.getTitleView(position);
        // When the tab layout gives no title view for this position, the method ends without
        // changing anything.
        if (textView == null) {
            return;
        }
        LogUtils.e(textView.getText().toString());
        // The view gets a fixed label: the customer-list label for 0, the merchant-list label for
        // 1, and an empty string for any other position. The old and new titles are logged at
        // error level.
        String title = "";
        if (position == 0) {
            title = "客户列表";
        } else if (position == 1) {
            title = "商户列表";
        }
        LogUtils.e(title);
        textView.setText(title);
    }

}
