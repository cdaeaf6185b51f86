/*
 * Shows one category of home apps as a three-column grid and reports taps to a click listener
 * supplied by the caller. Construction inflates the layout and wires an empty list and adapter.
 * initGridView then stores the mode and listener, binds the presenter and starts loading. The
 * presenter calls bindingData with the response, which refills the shared list, and taps are
 * mapped back to an item by adapter position. initGridView must run before any tap, since
 * onItemClickListener uses the listener it stores.
 */
package com.velvilor.wallet.home.homepage.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvilor.core.appertizers.SPError;
import com.wellera.lvzhou.R;
import com.velvilor.wallet.bizbase.net.SPBaseNetResponse;
import com.velvilor.wallet.home.adapter.SPRecyclerGridAdapter;
import com.velvilor.wallet.home.base.SPPresentBaseView;
import com.velvilor.wallet.home.bean.SPCategoryBean;
import com.velvilor.wallet.home.bean.SPSubApp;
import com.velvilor.wallet.home.homepage.bean.SPHomeInfoResp;
import com.velvilor.wallet.home.homepage.presenter.SPHomeGridPresenter;
import com.velvilor.wallet.home.homepage.view.SPContract;
import com.velvilor.wallet.home.iface.SPHomeClickListener;
import com.velvilor.wallet.home.iface.SPRecyclerViewItemClickListener;
import com.velvilor.wallet.pay.pay.util.SPInitView;

import java.util.ArrayList;
import java.util.List;

/**
 * Home grid View
 */

public class SPHomeGridView extends SPPresentBaseView<SPHomeGridPresenter> implements SPInitView, SPRecyclerViewItemClickListener, SPContract.View {
    public static final String TAG = "HomeGridView";
    private RecyclerView mRecyclerView;
    private SPRecyclerGridAdapter mAdapter;
    private SPCategoryBean categoryBean;
    private List<SPSubApp> subAppList;
    private SPHomeClickListener homeClickListener;
    private int childMode;
    private TextView tvTitle;
    private View grayStrip;

    public SPHomeGridView(Context context) {
        super(context);
        init();
    }

    public SPHomeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SPHomeGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void init() {
        // initView must run first: initData configures mRecyclerView, which initView looks up.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.wifipay_view_home_grid, this);
        tvTitle = findViewById(R.id.wifipay_tv_title);
        grayStrip = findViewById(R.id.wifipay_gray_strip);
        mRecyclerView = findViewById(R.id.wifipay_rv_grid);
    }

    public void initGridView(int childMode, SPHomeClickListener homeClickListener) {
        // childMode is stored before the presenter is bound because createPresenter reads this
        // field.
        this.childMode = childMode;
        this.homeClickListener = homeClickListener;
        // The presenter made during construction had no mode yet.
        bindPresenter();
        this.iPresenter.onPresenter();
    }

    @Override
    public void initData() {
        subAppList = new ArrayList<>();
        mAdapter = new SPRecyclerGridAdapter(getContext(), subAppList);
        mRecyclerView.setHasFixedSize(true);
        // The span count is 3, so the item at position 4 sits on the second row, middle column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onItemClickListener(View v) {
        int position = mRecyclerView.getChildAdapterPosition(v);
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view has no
        // adapter position, so such taps are ignored.
        if (position < 0) return;
        // Positions index categoryBean.subAppList, which after bindingData holds the same items in
        // the same order as the adapter's list.
        homeClickListener.onClick(v, categoryBean.subAppList.get(position), TAG, position);
    }

    @Override
    public void onItemLongClickListener(View v) {

    }

    public SPRecyclerGridAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void bindingData(SPBaseNetResponse data) {
        SPHomeInfoResp bean = (SPHomeInfoResp) data;
        // Only the first category is shown; an empty category list leaves the grid, title and
        // strip as they were.
        if (bean.resultObject.categoryList.size() > 0) {
            categoryBean = bean.resultObject.categoryList.get(0);
            grayStrip.setVisibility(VISIBLE);
            tvTitle.setVisibility(GONE);
            // The list object given to the adapter in initData is refilled in place rather than
            // replaced, then the adapter is told to redraw everything.
            subAppList.clear();
            subAppList.addAll(categoryBean.subAppList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(SPError error) {

    }

    @Override
    protected SPHomeGridPresenter createPresenter() {
        return new SPHomeGridPresenter(childMode);
    }

}
