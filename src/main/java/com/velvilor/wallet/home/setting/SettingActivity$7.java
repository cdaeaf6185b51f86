/*
 * Click listener for SettingActivity that keeps its own state across clicks: a fixed count, a
 * fixed duration and a hit array, all set in the constructor.
 */
package com.velvilor.wallet.home.setting;

import android.view.View;

import com.security.inner.c8a7b1c.x;

class SettingActivity$7 implements View.OnClickListener {
    final SettingActivity this$0;
    final int COUNTS;
    final long DURATION;
    long[] mHits;

    SettingActivity$7(SettingActivity activity) {
        this$0 = activity;
        this.COUNTS = 6;
        this.DURATION = 2000L;
        // The array length of 6 matches COUNTS, and every entry starts at 0.
        this.mHits = new long[6];
    }

    @Override
    public void onClick(View v) {
        x.v(6171, this, v);
    }
}
