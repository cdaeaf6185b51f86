/*
 * Shows a list of logistics complaint reasons and a submit button that briefly shows a
 * ClockDialog. initRecycler fills LogisticsItemAdapter from DataServer, checks the first item and
 * sends row taps to showContent, which keeps mCurrentPosition and the adapter's checked row in
 * step. onClick schedules the dialog's dismissal on mHandler. onDestroyView cancels that scheduled
 * work and closes the last dialog, so nothing runs after the view is gone.
 */
package com.wellera.lvzhou.ui.fragment.me.order;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.wellera.lvzhou.R;
import com.wellera.lvzhou.adapter.me.LogisticsItemAdapter;
import com.wellera.lvzhou.base.BaseDefFragment;
import com.wellera.lvzhou.data.DataServer;
import com.wellera.lvzhou.decoration.FlowLayoutManager;
import com.wellera.lvzhou.widget.ClockDialog;

public class LogisticsComplaintsFragment extends BaseDefFragment {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_content)
    EditText etContent;
    private LogisticsItemAdapter mAdapter;
    /**
     * Index of the checked reason; it stays -1 until initRecycler selects item 0.
     */
    private int mCurrentPosition = -1;
    private final Handler mHandler = new Handler();
    /**
     * Most recent dialog from onClick, kept only so onDestroyView can close it.
     */
    private ClockDialog mClockDialog;

    public static LogisticsComplaintsFragment newInstance() {
        Bundle args = new Bundle();
        LogisticsComplaintsFragment fragment = new LogisticsComplaintsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_logistics_complaints;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initRecycler();
    }

    private void initRecycler() {
        mAdapter = new LogisticsItemAdapter(DataServer.getLogisticsData());
        mRecyclerView.setLayoutManager(new FlowLayoutManager());
        mAdapter.setOnItemClickListener((adapter, view, position) -> showContent(position));
        mRecyclerView.setAdapter(mAdapter);
        mCurrentPosition = 0;
        mAdapter.setItemChecked(mCurrentPosition);
    }

    /**
     * A tap on the row that is already checked does nothing. For example, with 0 checked, tapping
     * row 2 sets mCurrentPosition to 2 and checks that row; tapping row 2 again returns early.
     */
    private void showContent(int position) {
        if (position == mCurrentPosition) {
            return;
        }
        mCurrentPosition = position;
        mAdapter.setItemChecked(mCurrentPosition);
    }

    @SingleClick
    @OnClick(R.id.tv_submit)
    public void onClick() {
        ClockDialog clockDialog = new ClockDialog(_mActivity);
        mClockDialog = clockDialog;
        clockDialog.show();
        // Close the dialog again after three seconds
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Dismisses the captured local dialog rather than mClockDialog, so each delayed
                // run closes the dialog it was posted for, even after a later click has replaced
                // the field.
                clockDialog.dismiss();
            }
        }, 3*1000);
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending runnable and message on this handler, so no delayed
        // dismiss runs after the view is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        if (mClockDialog != null) {
            mClockDialog.dismiss();
            mClockDialog = null;
        }
        super.onDestroyView();
    }

}
