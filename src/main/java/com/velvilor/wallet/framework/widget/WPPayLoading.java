/*
 * Payment loading dialog placed 490 dp down the screen at full width, with a row of three
 * indicator dots stepped by a runnable every 200 ms. initDictator moves the selection from the
 * previous dot to the new one, and the runnable calls it with an increasing position before
 * re-posting itself. dismiss clears the dot list and removes the runnable so the loop stops.
 */
package com.velvilor.wallet.framework.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellera.lvzhou.R;
import com.velvilor.wallet.framework.utils.MiscUtils;
import com.velvilor.wallet.framework.utils.WeakHandler;

import java.util.ArrayList;
import java.util.List;

public class WPPayLoading extends Dialog {
    public static final int INDICATORMARGIN = 7;
    /**
     * Delay in milliseconds between dot steps.
     */
    private static final int mIndicatorDelayTime = 200;
    private static final int mImageDotsCount = 3;
    private WeakHandler mHandler;
    public Context mContext;
    private List<ImageView> mIndiatorDatas = new ArrayList<ImageView>();
    private PayLoadingRunnable mPayLoadingRunnable;
    private LinearLayout mIndicatorContainer;
    private int mPrevousPosition;

    public WPPayLoading(Context context) {
        super(context);
        mContext = context;
        mHandler = new WeakHandler();
    }

    @Override
    public void dismiss() {
        // Nulling the list also stops a runnable that is still posted, because run() returns when
        // the list is null.
        if (mIndiatorDatas != null) {
            mIndiatorDatas.clear();
            mIndiatorDatas = null;
        }

        if (mPayLoadingRunnable != null) {
            mHandler.removeCallbacks(mPayLoadingRunnable);
            mPayLoadingRunnable = null;
        }
        super.dismiss();
    }

    public void initDictator(int i) {

        // Nothing changes unless exactly three dots are present.
        if (mImageDotsCount != mIndiatorDatas.size()) {
            return;
        }
        // Positions are clamped to at least 1 and then wrapped modulo 3. For example, 1, 2, 3, 4,
        // 5 map to 1, 2, 0, 1, 2.
        if (i < 1) {
            i = 1;
        }
        i = i % mImageDotsCount;

        if (mIndiatorDatas == null) {
            return;
        }

        // 点颜色切换
        if (this.mPrevousPosition <= i) {
            // Whichever way the position moved, the previous dot is deselected before the new one
            // is selected, so when they match the dot ends up selected.
            mIndiatorDatas.get(this.mPrevousPosition).setSelected(false);
            mIndiatorDatas.get(i).setSelected(true);
        } else if (this.mPrevousPosition > i) {
            mIndiatorDatas.get(this.mPrevousPosition).setSelected(false);
            mIndiatorDatas.get(i).setSelected(true);
        }

        this.mPrevousPosition = i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifipay_pay_loading);
        mIndicatorContainer = (LinearLayout) findViewById(R.id.wifipay_pay_indicator_container);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // x = 0 with MATCH_PARENT width spans the screen; y moves the window 490 dp down.
        wl.y = (int) MiscUtils.dp2px(mContext, 490);
        // 保证窗口水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        this.onWindowAttributesChanged(wl);
        // Touching outside the dialog dismisses it, which also ends the dot loop.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        // Errors from showing are swallowed.
        try {
            super.show();
        } catch (Exception e) {
        }
    }

    private class PayLoadingRunnable implements Runnable {
        private int position = 1;

        @Override
        public void run() {
            if (mPayLoadingRunnable == null || mHandler == null
                    || mIndiatorDatas == null) {
                return;
            }

            // Removing before re-posting keeps at most one pending post of this runnable.
            mHandler.removeCallbacks(mPayLoadingRunnable);

            initDictator(position);
            mHandler.postDelayed(mPayLoadingRunnable, mIndicatorDelayTime);
            // The counter only grows; initDictator wraps it onto the three dots.
            position++;
        }
    }
}
