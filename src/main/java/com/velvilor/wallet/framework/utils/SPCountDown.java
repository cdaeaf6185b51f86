/*
 * One Runnable, mTick, re-posts itself on a main-looper Handler until the count reaches zero;
 * runTime starts or restarts it and stopTime cancels it.
 */
package com.velvilor.wallet.framework.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down from a number, one step per interval, on the main thread: the listener hears each
 * remaining number and the end.
 */
public class SPCountDown {

    public interface OnCountDownListener {
        void onCountDownRun(int maxNum, int remainNum);

        void onCountDownFinished();
    }

    private final int mMaxNum;
    private int mRemainNum;
    private long mInterval;
    private OnCountDownListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // With maxNum 3 and 1000 ms the listener hears (3,2), (3,1), then the finish at 3 s;
            // maxNum itself is never reported.
            mRemainNum--;
            if (mRemainNum <= 0) {
                if (mListener != null) {
                    mListener.onCountDownFinished();
                }
            } else {
                if (mListener != null) {
                    mListener.onCountDownRun(mMaxNum, mRemainNum);
                }
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public SPCountDown(int maxNum) {
        mMaxNum = maxNum;
        mRemainNum = maxNum;
    }

    public void setListener(OnCountDownListener listener) {
        mListener = listener;
    }

    public void runTime(long intervalMillis) {
        mInterval = intervalMillis;
        mRemainNum = mMaxNum;
        // Dropping the pending tick first keeps a second runTime from running two chains at once.
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, intervalMillis);
    }

    public void stopTime() {
        // Calls neither listener method and leaves mRemainNum as it was.
        mHandler.removeCallbacks(mTick);
    }
}
